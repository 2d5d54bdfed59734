package lotus.domino;

/**
 * What every object of the library has: it can be recycled, after which it refuses further calls.
 */
public interface Base {
    void recycle() throws NotesException;
}
