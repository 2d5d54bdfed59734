package lotus.domino.cso;

import lotus.domino.NotesException;
import lotus.domino.corba.RichTextStyleData;

/**
 * Text attributes, kept on the client until a rich text item appends them.
 */
public class RichTextStyle extends Base implements lotus.domino.RichTextStyle {

    private transient RichTextStyleData data = new RichTextStyleData();

    RichTextStyle(Session parent) {
        super(null, parent);
    }

    RichTextStyleData getData() {
        return data;
    }

    public void setBold(int bold) throws NotesException {
        checkValid();
        data.bold = bold;
    }
}
