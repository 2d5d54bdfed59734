package lotus.domino.corba;

/**
 * Paragraph attributes. rttabs is never null.
 */
public final class RichTextParagraphStyleData {
    public RichTextTabData[] rttabs;
    public int alignment;
}
