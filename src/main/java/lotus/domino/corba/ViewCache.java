package lotus.domino.corba;

/**
 * The entries that one getViewEntries call answers.
 */
public final class ViewCache {
    public int numReturned;
    public ViewEntryData[] cache;
}
