package lotus.domino.corba;

import lotus.domino.NotesException;

/**
 * The replication record of a database on the server.
 */
public interface IReplication extends IBase {
    DBReplicationData reset() throws NotesException;
    void save(DBReplicationData data) throws NotesException;
    void clearHistory() throws NotesException;
}
