package lotus.domino.corba;

import lotus.domino.NotesException;

/**
 * A session on the server, and the protocol version that the server speaks.
 */
public interface ISession extends IBase {
    IDatabase getDatabase(String server, String file) throws NotesException;
    int getProtocolMajor() throws NotesException;
    int getProtocolMinor() throws NotesException;
}
