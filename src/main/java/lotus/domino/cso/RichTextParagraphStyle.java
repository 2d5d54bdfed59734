package lotus.domino.cso;

import lotus.domino.NotesException;
import lotus.domino.corba.RichTextParagraphStyleData;
import lotus.domino.corba.RichTextTabData;

/**
 * Paragraph attributes, kept on the client until a rich text item appends them.
 */
public class RichTextParagraphStyle extends Base implements lotus.domino.RichTextParagraphStyle {

    private transient RichTextParagraphStyleData data = new RichTextParagraphStyleData();

    RichTextParagraphStyle(Session parent) {
        super(null, parent);
        // never null, as the server cannot take a null tab array
        data.rttabs = new RichTextTabData[0];
    }

    RichTextParagraphStyleData getData() {
        return data;
    }

    public void setAlignment(int alignment) throws NotesException {
        checkValid();
        data.alignment = alignment;
    }
}
