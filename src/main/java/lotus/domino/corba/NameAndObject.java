package lotus.domino.corba;

/**
 * A name and the embedded object it names.
 */
public final class NameAndObject {
    public String name;
    public IEmbeddedObject embedObject;
}
