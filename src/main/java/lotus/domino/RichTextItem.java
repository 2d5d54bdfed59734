/*
 * Declares the building of a rich text item: new lines, tabs and page breaks; text, text styles
 * and paragraph styles; doc links to a document, database or view, each with an optional alias and
 * comment; the contents of another item; and embedded files, which can be looked up by name or
 * listed. getFormattedText, getReader and getInputStream read the result back.
 */
package lotus.domino;

import java.io.InputStream;
import java.io.Reader;
import java.util.Vector;

/**
 * A rich text item of a document: text, layout, styles, doc links and embedded files.
 */
public interface RichTextItem extends Base {
    void addNewLine() throws NotesException;
    void addNewLine(int nCount) throws NotesException;
    void addNewLine(int nCount, boolean fParagraph) throws NotesException;
    void addTab() throws NotesException;
    void addTab(int nCount) throws NotesException;
    void addPageBreak() throws NotesException;
    void addPageBreak(RichTextParagraphStyle style) throws NotesException;
    void appendDocLink(Document db) throws NotesException;
    void appendDocLink(Document db, String alias) throws NotesException;
    void appendDocLink(Document db, String alias, String comment) throws NotesException;
    void appendDocLink(Database db) throws NotesException;
    void appendDocLink(Database db, String alias) throws NotesException;
    void appendDocLink(Database db, String alias, String comment) throws NotesException;
    void appendDocLink(View view) throws NotesException;
    void appendDocLink(View view, String alias) throws NotesException;
    void appendDocLink(View view, String alias, String comment) throws NotesException;
    void appendRTItem(RichTextItem rtItem) throws NotesException;
    void appendStyle(RichTextStyle style) throws NotesException;
    void appendParagraphStyle(RichTextParagraphStyle style) throws NotesException;
    void appendText(String text) throws NotesException;
    /**
     * Example passes type 0, an empty class name, a file path as source and the name used later
     * with getEmbeddedObject.
     */
    EmbeddedObject embedObject(int type, String className, String source, String name) throws NotesException;
    EmbeddedObject getEmbeddedObject(String name) throws NotesException;
    Vector getEmbeddedObjects() throws NotesException;
    /**
     * Example calls this with tabStrip true, a line length of 12 and a maxLength of 0.
     */
    String getFormattedText(boolean tabStrip, int lineLength, int maxLength) throws NotesException;
    Reader getReader() throws NotesException;
    InputStream getInputStream() throws NotesException;
}
