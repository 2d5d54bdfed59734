package lotus.domino.corba;

import lotus.domino.NotesException;

/**
 * A database on the server. getDocumentByUNID and getView answer null where nothing has that
 * UNID or name.
 */
public interface IDatabase extends IBase {
    IReplication getReplicationInfo() throws NotesException;
    IDocument getDocumentByUNID(String unid) throws NotesException;
    IView getView(String name) throws NotesException;
}
