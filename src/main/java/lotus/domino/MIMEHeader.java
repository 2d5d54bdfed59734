/*
 * Declares the operations on one MIME header: reading its name, its value with or without
 * parameters, and single parameters, plus setting and adding values and removing the header.
 */
package lotus.domino;

/**
 * One header of a MIME entity.
 */
public interface MIMEHeader extends Base {
    boolean addValText(String strValText) throws NotesException;
    boolean addValText(String strValText, String strCharset) throws NotesException;
    String getHeaderVal() throws NotesException;
    String getHeaderVal(boolean ChkForCrLf) throws NotesException;
    String getHeaderVal(boolean ChkForCrLf, boolean Fold) throws NotesException;
    String getHeaderValAndParams() throws NotesException;
    String getHeaderValAndParams(boolean ChkForCrLf) throws NotesException;
    String getHeaderValAndParams(boolean ChkForCrLf, boolean Fold) throws NotesException;
    String getParamVal(String strParamName) throws NotesException;
    String getParamVal(String strParamName, boolean ChkForCrLf) throws NotesException;
    void remove() throws NotesException;
    /**
     * The setters and addValText answer a boolean rather than returning nothing.
     */
    boolean setHeaderVal(String strBuf) throws NotesException;
    boolean setHeaderValAndParams(String strBuf) throws NotesException;
    boolean setParamVal(String strParamName, String strBuf) throws NotesException;
    String getHeaderName() throws NotesException;
}
