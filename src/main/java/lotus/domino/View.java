package lotus.domino;

import java.util.Vector;

/**
 * A view of a database.
 */
public interface View extends Base {
    Vector getColumns() throws NotesException;
}
