package lotus.domino.corba;

/**
 * The properties of a view column. flags1 holds the sort and display bits, flags2 the content
 * alignment (bits 0-1) and header alignment (bits 6-7).
 */
public final class ViewColumnData {
    public String title;
    public String fieldName;
    public String formula;
    public boolean isField;
    public int position;
    public int width;
    public int listSep;
    public int flags1;
    public int flags2;
    public String fontFace;
    public int fontAttrib;
    public int fontColor;
    public int fontPointSize;
    public int numDigits;
    public int numFormat;
    public int numAttrib;
    public int tDate;
    public int tTime;
    public int tZone;
    public int tStruct;
    public boolean isCaseSen;
    public boolean isAccentSen;
}
