package lotus.domino;

import java.util.Date;

/**
 * A date and time as the server holds it.
 */
public interface DateTime extends Base {
    Date toJavaDate() throws NotesException;
}
