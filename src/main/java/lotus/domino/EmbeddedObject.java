package lotus.domino;

/**
 * A file or object embedded in a rich text item.
 */
public interface EmbeddedObject extends Base {
    String getName() throws NotesException;
    int getFileSize() throws NotesException;
}
