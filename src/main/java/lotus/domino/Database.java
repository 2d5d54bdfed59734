package lotus.domino;

/**
 * A database on the server: its documents, views and replication settings.
 */
public interface Database extends Base {
    Session getParent() throws NotesException;
    Replication getReplicationInfo() throws NotesException;
    Document getDocumentByUNID(String unid) throws NotesException;
    View getView(String name) throws NotesException;
}
