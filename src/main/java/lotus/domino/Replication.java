/*
 * Declares a database's replication settings: getters for the cutoff interval and date, the
 * disabled, delete-handling and abstract flags, and priority; setters for everything except the
 * cutoff date; and save, reset and clearHistory, each answering an int. Example changes values,
 * saves, changes one more and then resets.
 */
package lotus.domino;

/**
 * The replication settings of a database.
 */
public interface Replication extends Base {
    int reset() throws NotesException;
    int save() throws NotesException;
    int clearHistory() throws NotesException;
    long getCutoffInterval() throws NotesException;
    DateTime getCutoffDate() throws NotesException;
    boolean isDisabled() throws NotesException;
    boolean isIgnoreDeletes() throws NotesException;
    boolean isCutoffDelete() throws NotesException;
    boolean isAbstract() throws NotesException;
    boolean isIgnoreDestDeletes() throws NotesException;
    int getPriority() throws NotesException;
    void setCutoffInterval(long periodInDays) throws NotesException;
    void setDisabled(boolean disable) throws NotesException;
    void setIgnoreDeletes(boolean ignore) throws NotesException;
    void setCutoffDelete(boolean cutoffDelete) throws NotesException;
    void setAbstract(boolean makeAbstract) throws NotesException;
    void setIgnoreDestDeletes(boolean ignore) throws NotesException;
    void setPriority(int priority) throws NotesException;
}
