package lotus.domino.corba;

/**
 * Further MIME entity data. The client holds a field of this type and reads none of it.
 */
public final class MIMEEntityDataStructs {
}
