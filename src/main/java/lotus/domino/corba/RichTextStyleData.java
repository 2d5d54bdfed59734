/*
 * Plain data that RichTextStyle fills and a rich text item sends to the server.
 */
package lotus.domino.corba;

/**
 * Text attributes.
 */
public final class RichTextStyleData {
    public int bold;
}
