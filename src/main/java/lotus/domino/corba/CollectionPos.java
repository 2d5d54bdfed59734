package lotus.domino.corba;

/**
 * A position in a view: tumbler holds the entry number at each level.
 */
public final class CollectionPos {
    public int[] tumbler;
    public int level;
    public int minLevel;
    public int maxLevel;
}
