package lotus.domino.cso;

import lotus.domino.NotesException;
import lotus.domino.corba.ViewColumnData;

/**
 * Every getter reads the ViewColumnData held since construction, so the values reflect that data
 * as it was passed in.
 */
public class ViewColumn extends Base implements lotus.domino.ViewColumn {

    // parent View
    transient View parent;
    // property structure of the column
    transient ViewColumnData vc;

    ViewColumn(View parent, ViewColumnData vc) {
        this.parent = parent;
        this.vc = vc;
    }

    // Mark the column itself invalid
    // So that an exception is raised whenever it is accessed.
    // Objects: Parent View object
    //
    void markInvalid() throws NotesException {
        // Clearing the parent and invalidating the base happen under the same lock. Afterwards
        // getParent returns null.
        synchronized (this) { // parent gets nulled.
            this.parent = null;
            super.markInvalid();
        }
    }

    // get the parent object
    public lotus.domino.View getParent() {
        return parent;
    }

    // -- Is this a field column object.
    public boolean isField() {
        return vc.isField;
    }

    // -- Is this a formula column object.
    public boolean isFormula() {
        // Always the complement of isField, so a column is exactly one of the two.
        return !vc.isField;
    }

    // -- Title that appears in the column header
    public String getTitle() {
        return vc.title;
    }

    // overrride object's toString to return the title
    public String toString() {
        return this.getTitle();
    }

    // -- The item name that is the source for this column.
    public String getItemName() {
        return vc.fieldName;
    }

    // -- The ordinal position of this column in a view.
    public int getPosition() {
        return vc.position;
    }

    // -- The programmable formula of the column.
    public String getFormula() {
        // Never returns null; a column with no formula gives an empty string.
        String rval = "";
        if (vc.formula != null)
            rval = vc.formula;
        return rval;
    }

    // -- The width in characters.
    public int getWidth() {
        return vc.width;
    }

    // -- The view column's list separator for multi-value items.
    public int getListSep() {
        return vc.listSep;
    }

    // -- The text justification for the contents of the column.
    public int getAlignment() {
        // Bits 0-1 of flags2, so the result is 0 to 3. For example, flags2 0x42 gives 2.
        return (vc.flags2 & 0x03);
    }

    // -- The text justification for the header of the column.
    public int getHeaderAlignment() {
        // Bits 6-7 of flags2 shifted down, so the result is also 0 to 3. For example, flags2 0xC1
        // gives 3.
        return ((vc.flags2 & 0xC0) >>> 6);
    }

    // -- The font face for the contents of the column.
    public String getFontFace() {
        return vc.fontFace;
    }

    // -- The font style attribute of the column contents.
    public int getFontStyle() {
        return vc.fontAttrib;
    }

    // -- The font color of the column contents.
    public int getFontColor() {
        return vc.fontColor;
    }

    // -- The font point size of the column contents.
    public int getFontPointSize() {
        return vc.fontPointSize;
    }

    // -- The number of digits for a numeric column.
    public int getNumberDigits() {
        return vc.numDigits;
    }

    // -- The number format of a numeric column.
    public int getNumberFormat() {
        return vc.numFormat;
    }

    // -- The number attributes of a numeric column
    public int getNumberAttrib() {
        return vc.numAttrib;
    }

    // -- The date format for date column
    public int getDateFmt() {
        return vc.tDate;
    }

    // -- The time format for the time column
    public int getTimeFmt() {
        return vc.tTime;
    }

    // -- The time zone fmt for the time column
    public int getTimeZoneFmt() {
        return vc.tZone;
    }

    // -- Either time, date, or both of the date/time column format.
    public int getTimeDateFmt() {
        return vc.tStruct;
    }

    // ----- the following properties use bitmasks of the column flags

    // -- Is the column sorted?
    public boolean isSorted() {
        // Each flag below tests a single bit of flags1: 1 sorted, 2 category, 4 descending, 8
        // hidden, then 0x10 upward.
        return ((vc.flags1 & 1) != 0);
    }

    // -- Is the column category?
    public boolean isCategory() {
        return ((vc.flags1 & 2) != 0);
    }

    // -- Is the column hidden?
    public boolean isHidden() {
        return ((vc.flags1 & 8) != 0);
    }

    // -- Does the column contain responses only?
    public boolean isResponse() {
        return ((vc.flags1 & 0x10) != 0);
    }

    // -- Is this column sorted descending?
    public boolean isSortDescending() {
        return ((vc.flags1 & 4) != 0);
    }

    // -- Hide detail rows if ambiguous.
    public boolean isHideDetail() {
        return ((vc.flags1 & 0x20) != 0);
    }

    // -- Show values in this column as icons
    public boolean isIcon() {
        return ((vc.flags1 & 0x40) != 0);
    }

    // -- Allow column resizing
    public boolean isResize() {
        // Inverted test: a set 0x80 bit makes this return false, and a clear bit returns true.
        return ((vc.flags1 & 0x80) == 0);
    }

    // -- Resort this column in ascending order
    public boolean isResortAscending() {
        return ((vc.flags1 & 0x100) != 0);
    }

    // -- Resort this column in descending order
    public boolean isResortDescending() {
        return ((vc.flags1 & 0x200) != 0);
    }

    // -- Show twisties for this column
    public boolean isShowTwistie() {
        return ((vc.flags1 & 0x400) != 0);
    }

    // -- resort to view column
    public boolean isResortToView() {
        return ((vc.flags1 & 0x800) != 0);
    }

    // -- secondary resort
    public boolean isSecondaryResort() {
        return ((vc.flags1 & 0x1000) != 0);
    }

    // -- secondary resort descending
    public boolean isSecondaryResortDescending() {
        return ((vc.flags1 & 0x2000) != 0);
    }

    // -- Is the sort case-sensitive?
    public boolean isCaseSensitiveSort() {
        // Case and accent sensitivity come from separate booleans, not from flags1.
        return (vc.isCaseSen);
    }

    // -- Is the sort accent-sensitive?
    public boolean isAccentSensitiveSort() {
        return (vc.isAccentSen);
    }
}
