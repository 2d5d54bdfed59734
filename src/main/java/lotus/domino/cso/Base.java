package lotus.domino.cso;

import java.util.logging.Logger;

import lotus.domino.JavaString;
import lotus.domino.NotesException;
import lotus.domino.corba.IBase;

/**
 * Common part of the client-side objects: the server reference each one wraps, and whether it is
 * still valid. Once recycled, an object refuses every call that checks its validity.
 */
public class Base {

    private static final Logger LOG = Logger.getLogger(Base.class.getPackage().getName());

    // the server reference wrapped, null where there is none
    private transient IBase rObj = null;

    private transient boolean invalid = false;

    Base() {
    }

    /**
     * parent is the object this one was reached from; subclasses keep it with its own type.
     */
    Base(IBase rObj, Base parent) {
        this.rObj = rObj;
    }

    IBase getRBase() {
        return rObj;
    }

    void checkValid() throws NotesException {
        if (invalid)
            throw new NotesException(4100, JavaString.getString("object_recycled"));
    }

    void markInvalid() throws NotesException {
        invalid = true;
    }

    public void recycle() throws NotesException {
        markInvalid();
    }

    NotesException notImplemented() {
        return new NotesException(4101, JavaString.getString("not_implemented"));
    }

    static void TRACE_MSG(String msg) {
        LOG.fine(msg);
    }

    static String STR(String s) {
        return (s == null) ? "" : s;
    }
}
