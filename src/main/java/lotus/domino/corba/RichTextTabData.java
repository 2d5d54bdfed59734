package lotus.domino.corba;

/**
 * One tab stop of a paragraph style. The client sends none of its own.
 */
public final class RichTextTabData {
}
