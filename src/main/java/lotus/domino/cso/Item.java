package lotus.domino.cso;

import lotus.domino.NotesException;
import lotus.domino.corba.IItem;
import lotus.domino.corba.ItemData;

/**
 * Client-side item of a document.
 */
public class Item extends Base {

    private transient Document parent = null;

    Item(Document parent, ItemData item) {
        super(item.ItemObject, parent);
        this.parent = parent;
    }

    // validate the object
    void validate() throws NotesException {
        checkValid();
    }

    /**
     * The item's server reference, after validating this item when check is true.
     */
    IItem getRItem(boolean check) throws NotesException {
        if (check)
            validate();
        return (IItem) getRBase();
    }

    Session getSession() throws NotesException {
        return (Session) parent.getParentDatabase().getParent();
    }
}
