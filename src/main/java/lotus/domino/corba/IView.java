/*
 * A view on the server: its columns as an array of data, and a query for entries starting from a
 * collection position.
 */
package lotus.domino.corba;

import lotus.domino.NotesException;

/**
 * A view on the server.
 */
public interface IView extends IBase {
    ViewColumnData[] getColumns() throws NotesException;
    ViewCache getViewEntries(CollectionPos pos, int tumbler, short navigator, int skip,
                    short direction, int count, int flags, boolean refresh,
                    CollectionPos outPos, IDocument doc) throws NotesException;
}
