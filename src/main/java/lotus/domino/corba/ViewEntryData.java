package lotus.domino.corba;

/**
 * One view entry as the server hands it out.
 */
public final class ViewEntryData {
}
