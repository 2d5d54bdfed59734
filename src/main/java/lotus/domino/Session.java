package lotus.domino;

/**
 * A session with the document server: the way in to its databases, and the maker of styles.
 */
public interface Session extends Base {
    Database getDatabase(String server, String file) throws NotesException;
    RichTextStyle createRichTextStyle() throws NotesException;
    RichTextParagraphStyle createRichTextParagraphStyle() throws NotesException;
}
