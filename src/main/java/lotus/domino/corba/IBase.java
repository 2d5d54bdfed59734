package lotus.domino.corba;

/**
 * A reference to an object on the server. Every remote interface extends it.
 */
public interface IBase {
}
