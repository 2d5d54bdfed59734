package lotus.domino.cso;

import lotus.domino.NotesException;
import lotus.domino.corba.IDatabase;
import lotus.domino.corba.IDocument;
import lotus.domino.corba.IView;

/**
 * Client-side database. Documents and views are looked up on the server on each call, and are null
 * where the server has none by that UNID or name.
 */
public class Database extends Base implements lotus.domino.Database {

    private transient Session parent = null;

    private transient IDatabase rDatabase = null;

    Database(Session parent, IDatabase rDatabase) {
        super(rDatabase, parent);
        this.parent = parent;
        this.rDatabase = rDatabase;
    }

    public lotus.domino.Session getParent() throws NotesException {
        checkValid();
        return parent;
    }

    public lotus.domino.Replication getReplicationInfo() throws NotesException {
        checkValid();
        return new Replication(this, rDatabase.getReplicationInfo());
    }

    public lotus.domino.Document getDocumentByUNID(String unid) throws NotesException {
        checkValid();
        IDocument rDocument = rDatabase.getDocumentByUNID(unid);
        return (rDocument == null) ? null : new Document(this, rDocument);
    }

    public lotus.domino.View getView(String name) throws NotesException {
        checkValid();
        IView rView = rDatabase.getView(name);
        return (rView == null) ? null : new View(this, rView);
    }
}
