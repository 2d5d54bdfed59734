package lotus.domino.corba;

/**
 * An embedded object and its name.
 */
public final class EmbeddedData {
    public IEmbeddedObject embedObject;
    public String name;
}
