/*
 * Document operations: its parent database, a new rich text item by name, and its MIME entity.
 */
package lotus.domino;

/**
 * A document of a database.
 */
public interface Document extends Base {
    Database getParentDatabase() throws NotesException;
    RichTextItem createRichTextItem(String name) throws NotesException;
    MIMEEntity getMIMEEntity() throws NotesException;
}
