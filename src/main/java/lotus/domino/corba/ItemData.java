package lotus.domino.corba;

/**
 * An item as the server hands it out. RTObject is set for rich text items.
 */
public final class ItemData {
    public String name;
    public IItem ItemObject;
    public IRichTextItem RTObject;
}
