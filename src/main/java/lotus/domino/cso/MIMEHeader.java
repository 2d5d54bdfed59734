/*
 * Implements the MIME header interface on top of Base, but its constructor always throws the
 * exception built by notImplemented(), so no instance comes from it. Every other method first
 * calls validate() and then returns a fixed result without reading its arguments. The set and add
 * methods return true, the get methods return null, and remove() returns nothing.
 */
package lotus.domino.cso;

import lotus.domino.NotesException;
import lotus.domino.corba.MIMEEntityData502;

public class MIMEHeader extends Base implements
                        lotus.domino.MIMEHeader {

    /**
     * The parent and header arguments are never read, because the body throws at once.
     */
    MIMEHeader(Object parent, MIMEEntityData502 header)
                    throws NotesException
    {
        throw notImplemented();
    }

    // validate the object
    void validate() throws NotesException {
        // checkValid() comes from Base, and every public method here calls it first, so an
        // invalidated header throws before reaching its fixed return value.
        checkValid();
    }

    public boolean addValText(String strValText) throws NotesException {
        validate();

        // The text is not stored anywhere, so true does not mean that a value was added; the
        // charset overload below behaves the same way.
        return true;
    }

    public boolean addValText(String strValText, String strCharset)
                    throws NotesException
    {
        validate();

        return true;
    }

    public String getHeaderVal() throws NotesException {
        validate();

        // Each getter returns null whatever flags or parameter name it is given, so callers must
        // expect null.
        return null;
    }

    public String getHeaderVal(boolean ChkForCrLf) throws NotesException {
        validate();

        return null;
    }

    public String getHeaderVal(boolean ChkForCrLf, boolean Fold)
                    throws NotesException
    {
        validate();

        return null;
    }

    public String getHeaderValAndParams() throws NotesException {
        validate();

        return null;
    }

    public String getHeaderValAndParams(boolean ChkForCrLf)
                    throws NotesException
    {
        validate();

        return null;
    }

    public String getHeaderValAndParams(boolean ChkForCrLf, boolean Fold)
                    throws NotesException
    {
        validate();

        return null;
    }

    public String getParamVal(String strParamName) throws NotesException {
        validate();

        return null;
    }

    public String getParamVal(String strParamName, boolean ChkForCrLf)
                    throws NotesException
    {
        validate();

        return null;
    }

    public void remove() throws NotesException {
        validate();
    }

    public boolean setHeaderVal(String strBuf) throws NotesException {
        validate();

        return true;
    }

    public boolean setHeaderValAndParams(String strBuf) throws NotesException {
        validate();

        return true;
    }

    public boolean setParamVal(String strParamName, String strBuf)
                    throws NotesException
    {
        validate();

        return true;
    }

    public String getHeaderName() throws NotesException {
        validate();

        return null;
    }
}
