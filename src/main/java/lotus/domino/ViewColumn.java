/*
 * Declares a view column's settings: its title, field or formula, position, width, fonts, number
 * and date formats, and sort and display flags.
 */
package lotus.domino;

/**
 * One column of a view.
 */
public interface ViewColumn extends Base {
    /**
     * Only recycle, inherited from Base, declares NotesException, so Example can invoke every
     * getter here reflectively.
     */
    View getParent();
    boolean isField();
    boolean isFormula();
    String getTitle();
    String getItemName();
    int getPosition();
    String getFormula();
    int getWidth();
    int getListSep();
    int getAlignment();
    int getHeaderAlignment();
    String getFontFace();
    int getFontStyle();
    int getFontColor();
    int getFontPointSize();
    int getNumberDigits();
    int getNumberFormat();
    int getNumberAttrib();
    int getDateFmt();
    int getTimeFmt();
    int getTimeZoneFmt();
    int getTimeDateFmt();
    boolean isSorted();
    boolean isCategory();
    boolean isHidden();
    boolean isResponse();
    boolean isSortDescending();
    boolean isHideDetail();
    boolean isIcon();
    boolean isResize();
    boolean isResortAscending();
    boolean isResortDescending();
    boolean isShowTwistie();
    boolean isResortToView();
    boolean isSecondaryResort();
    boolean isSecondaryResortDescending();
    boolean isCaseSensitiveSort();
    boolean isAccentSensitiveSort();
}
