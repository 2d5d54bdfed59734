package lotus.domino.cso;

import lotus.domino.corba.ViewEntryData;

/**
 * One entry of a view, as the server handed it out.
 */
public class ViewEntry extends Base {

    private transient Object parent = null;

    private transient ViewEntryData entryData = null;

    ViewEntry(Object parent, ViewEntryData entryData) {
        this.parent = parent;
        this.entryData = entryData;
    }
}
