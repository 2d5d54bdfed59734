/*
 * Holds a database's replication settings as a local DBReplicationData snapshot fetched through
 * IReplication. The constructor calls reset() to load that snapshot. Getters then read only the
 * cached fields, and setters change only those fields without contacting the server. save() sends
 * the whole snapshot back, and reset() fetches a new one, which drops unsaved changes.
 * markInvalid() clears the server and database references under the object's lock.
 */
package lotus.domino.cso;

import lotus.domino.NotesException;
import lotus.domino.corba.DBReplicationData;
import lotus.domino.corba.IReplication;

public class Replication extends Base implements
                        lotus.domino.Replication {

    /**
     * reset(), save() and clearHistory() return this value whatever happens; a failing server call
     * surfaces as its exception instead.
     */
    static final int NOERROR = 0;

    private transient Database parentDb = null;

    private transient IReplication iReplication = null;

    /**
     * This is the local copy that every getter and setter works on until save() sends it or
     * reset() replaces it.
     */
    private transient DBReplicationData replicationData = null;

    // THE Constructor

    Replication(Database parentDb, IReplication rMember)
                    throws NotesException
    {
        super(rMember, parentDb);
        iReplication = rMember;
        this.parentDb = parentDb;
        // Loading the first snapshot here means replicationData is non-null once construction
        // succeeds, so the getters can read it straight away.
        reset();
    }

    public int reset() throws NotesException {
        int returnVal = NOERROR;

        // Replaces the cached structure wholesale, discarding every setter change made since the
        // last save().
        replicationData = iReplication.reset();

        return returnVal;
    }

    public int save() throws NotesException {
        int returnVal = NOERROR;

        // Sends the entire cached structure, so all setter changes since the last reset() take
        // effect together.
        iReplication.save(replicationData);

        return returnVal;
    }

    public int clearHistory() throws NotesException {
        int returnVal = NOERROR;

        iReplication.clearHistory();

        return returnVal;
    }

    public long getCutoffInterval() throws NotesException {
        long returnVal = 0;

        returnVal = replicationData.lCutOffInterval;

        return returnVal;
    }

    public lotus.domino.DateTime getCutoffDate()
                    throws NotesException
    {
        lotus.domino.DateTime returnVal = null;

        // Casts the database's parent to Session and builds a fresh DateTime on each call from the
        // cached cutoff date.
        returnVal = new DateTime((Session) parentDb.getParent(), replicationData.dtCutOffDate);

        return returnVal;
    }

    public boolean isDisabled() throws NotesException {
        boolean returnVal = false;

        returnVal = replicationData.bDisabled;

        return returnVal;
    }

    public boolean isIgnoreDeletes() throws NotesException {
        boolean returnVal = false;

        returnVal = replicationData.bIgnoreDeletes;

        return returnVal;
    }

    public boolean isCutoffDelete() throws NotesException {
        boolean returnVal = false;

        returnVal = replicationData.bCutOffDelete;

        return returnVal;
    }

    public boolean isAbstract() throws NotesException {
        boolean returnVal = false;

        returnVal = replicationData.bAbstract;

        return returnVal;
    }

    public boolean isIgnoreDestDeletes() throws NotesException {
        boolean returnVal = false;

        returnVal = replicationData.bIgnoreDestDeletes;

        return returnVal;
    }

    public int getPriority() throws NotesException {
        // default priority
        int returnVal = 1565;

        // The initial value is overwritten straight away, so the cached lPriority is what always
        // comes back.
        returnVal = replicationData.lPriority;

        return returnVal;
    }

    public void setCutoffInterval(long periodInDays) throws NotesException {
        // The narrowing cast keeps only the low 32 bits, so large values wrap: for example,
        // 4294967301 becomes 5.
        replicationData.lCutOffInterval = (int) periodInDays;
    }

    public void setDisabled(boolean disable) throws NotesException {
        replicationData.bDisabled = disable;
    }

    public void setIgnoreDeletes(boolean ignore) throws NotesException {
        replicationData.bIgnoreDeletes = ignore;
    }

    public void setCutoffDelete(boolean cutoffDelete) throws NotesException {
        replicationData.bCutOffDelete = cutoffDelete;
    }

    public void setAbstract(boolean makeAbstract) throws NotesException {
        replicationData.bAbstract = makeAbstract;
    }

    public void setIgnoreDestDeletes(boolean ignore) throws NotesException {
        replicationData.bIgnoreDestDeletes = ignore;
    }

    public void setPriority(int priority) throws NotesException {
        replicationData.lPriority = priority;
    }

    void markInvalid() throws NotesException {
        // Both references are cleared inside the lock before Base's markInvalid() runs.
        synchronized (this) {
            parentDb = null;
            iReplication = null;
            super.markInvalid();
        }
    }
}
