/*
 * Wraps a server view reached from a Database, and turns the server's column data into ViewColumn
 * objects.
 */
package lotus.domino.cso;

import java.util.Vector;

import lotus.domino.NotesException;
import lotus.domino.corba.IView;
import lotus.domino.corba.ViewColumnData;

/**
 * Client-side view of a database.
 */
public class View extends Base implements lotus.domino.View {

    // View from server
    transient IView rView = null;

    View(Database parent, IView rView) {
        super(rView, parent);
        this.rView = rView;
    }

    /**
     * The columns in the server's order.
     */
    public Vector getColumns() throws NotesException {
        checkValid();
        // One server call fetches the data of every column, and each ViewColumn then answers from
        // its own ViewColumnData.
        ViewColumnData[] columnData = rView.getColumns();
        // Sized to the array up front, and an empty array gives an empty Vector.
        Vector columns = new Vector(columnData.length);
        for (int i = 0; i < columnData.length; i++) {
            columns.addElement(new ViewColumn(this, columnData[i]));
        }
        return columns;
    }
}
