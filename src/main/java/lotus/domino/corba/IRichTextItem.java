package lotus.domino.corba;

import lotus.domino.NotesException;

import org.omg.CORBA.IntHolder;

/**
 * A rich text item on the server. putFile sends a file in chunks to the upload that the holder
 * names, and embedObject2 embeds that upload.
 */
public interface IRichTextItem extends IItem {
    void addNewLine(int count, boolean paragraph) throws NotesException;
    void addTab(int count) throws NotesException;
    void addPageBreak(boolean defaultStyle, RichTextParagraphStyleData style) throws NotesException;
    void appendDocLink(IBase target, String alias, String comment) throws NotesException;
    void appendRTItem(IRichTextItem item) throws NotesException;
    void appendStyle(RichTextStyleData style) throws NotesException;
    void appendParagraphStyle(RichTextParagraphStyleData style) throws NotesException;
    void appendText(String text) throws NotesException;
    void putFile(byte[] data, IntHolder upload) throws NotesException;
    EmbeddedData embedObject2(int type, String className, String source, String name,
                    IntHolder upload) throws NotesException;
    EmbeddedData getEmbeddedObject(String name) throws NotesException;
    NameAndObject[] getEmbeddedObjects() throws NotesException;
    String getFormattedText(boolean tabStrip, int lineLength, int maxLength) throws NotesException;
}
