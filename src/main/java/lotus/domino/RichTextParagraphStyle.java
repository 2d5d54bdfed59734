package lotus.domino;

/**
 * Paragraph attributes to append to a rich text item.
 */
public interface RichTextParagraphStyle extends Base {
    void setAlignment(int alignment) throws NotesException;
}
