package lotus.domino;

/**
 * Text attributes to append to a rich text item.
 */
public interface RichTextStyle extends Base {
    void setBold(int bold) throws NotesException;
}
