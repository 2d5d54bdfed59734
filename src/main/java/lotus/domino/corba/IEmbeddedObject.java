package lotus.domino.corba;

import lotus.domino.NotesException;

/**
 * An object embedded in a rich text item on the server.
 */
public interface IEmbeddedObject extends IBase {
    int getFileSize() throws NotesException;
}
