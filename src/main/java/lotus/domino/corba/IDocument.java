package lotus.domino.corba;

import lotus.domino.NotesException;

/**
 * A document on the server. getMIMEEntity answers data with a null MIMEObject when the document
 * has no MIME content.
 */
public interface IDocument extends IBase {
    ItemData createRichTextItem(String name) throws NotesException;
    MIMEEntityData502 getMIMEEntity() throws NotesException;
}
