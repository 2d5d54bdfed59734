package lotus.domino.corba;

/**
 * A reference to an item of a document on the server.
 */
public interface IItem extends IBase {
}
