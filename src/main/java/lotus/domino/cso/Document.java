/*
 * Wraps a server document reference reached from a Database, and answers each call only after
 * checkValid passes. Rich text items and MIME entities it returns are built from the server's
 * answer, with this document as their parent.
 */
package lotus.domino.cso;

import lotus.domino.NotesException;
import lotus.domino.corba.IDocument;
import lotus.domino.corba.MIMEEntityData502;

/**
 * Client-side document of a database.
 */
public class Document extends Base implements lotus.domino.Document {

    private transient Database parent = null;

    private transient IDocument rDocument = null;

    Document(Database parent, IDocument rDocument) {
        super(rDocument, parent);
        this.parent = parent;
        this.rDocument = rDocument;
    }

    public lotus.domino.Database getParentDatabase() throws NotesException {
        checkValid();
        return parent;
    }

    IDocument getRDocument() {
        return rDocument;
    }

    public lotus.domino.RichTextItem createRichTextItem(String name) throws NotesException {
        checkValid();
        // Each call creates the item on the server, and the returned reference is wrapped with
        // this document as parent.
        return new RichTextItem(this, rDocument.createRichTextItem(name));
    }

    /**
     * The top entity of the document's MIME content, or null when it has none.
     */
    public lotus.domino.MIMEEntity getMIMEEntity() throws NotesException {
        checkValid();
        MIMEEntityData502 entityData = rDocument.getMIMEEntity();
        // A document without MIME content still gets a structure back, with MIMEObject null in it,
        // so the check is on that field and not on the result.
        if (entityData.MIMEObject == null)
            return null;
        return new MIMEEntity(this, null, entityData);
    }
}
