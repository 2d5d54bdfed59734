package lotus.domino;

/**
 * The error the library raises. Callers tell errors apart by id, the error code.
 */
public class NotesException extends Exception {

    public int id;

    public NotesException(int id, String message) {
        this(id, message, null);
    }

    public NotesException(int id, String message, Throwable cause) {
        super(message, cause);
        this.id = id;
    }
}
