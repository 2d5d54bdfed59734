/*
 * Holds the replication settings as plain public fields, which Example fills directly and
 * IReplication's reset and save pass around.
 */
package lotus.domino.corba;

/**
 * The replication settings of a database.
 */
public final class DBReplicationData {
    public int lCutOffInterval;
    public DateTime dtCutOffDate;
    public boolean bDisabled;
    public boolean bIgnoreDeletes;
    public boolean bCutOffDelete;
    public boolean bAbstract;
    public boolean bIgnoreDestDeletes;
    public int lPriority;
}
