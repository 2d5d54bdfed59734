/*
 * Implements the lotus.domino.Stream interface on top of Base. Each method first calls validate,
 * which runs the inherited checkValid, and then returns a fixed value without reading or writing
 * any data. The constructor throws the exception that notImplemented() returns after super(), so
 * it never yields an instance. Read and charset methods return null, counts and positions return
 * -1, both open overloads return false, and isEOS and isReadOnly return true.
 */
package lotus.domino.cso;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

import lotus.domino.NotesException;
import lotus.domino.corba.MIMEEntityData502;

public class Stream extends Base implements lotus.domino.Stream {
    Stream(Object parent, MIMEEntityData502 rstream) throws NotesException {
        super();

        // The exception comes from notImplemented() and is thrown right after super(), so neither
        // parent nor rstream is ever stored.
        throw notImplemented();
    }

    /**
     * Every public method passes through this one check, so a change to how validity is tested
     * only needs to be made here.
     */
    void validate() throws NotesException {
        checkValid();
    }

    public void close() throws NotesException {
        validate();
    }

    public void getContents(Writer w) throws NotesException {
        validate();
    }

    public void getContents(OutputStream ostr) throws NotesException {
        validate();
    }

    public boolean open(String fileName) throws NotesException {
        validate();
        return false;
    }

    public boolean open(String fileName, String cp) throws NotesException {
        validate();
        return false;
    }

    public byte[] read() throws NotesException {
        validate();
        return null;
    }

    public byte[] read(int length) throws NotesException {
        validate();
        return null;
    }

    public String readText() throws NotesException {
        validate();
        return null;
    }

    public String readText(int length) throws NotesException {
        validate();
        return null;
    }

    public String readText(int length, int eol) throws NotesException {
        validate();
        return null;
    }

    public void setContents(Reader r) throws NotesException {
        validate();
    }

    public void setContents(InputStream istr) throws NotesException {
        validate();
    }

    public void truncate() throws NotesException {
        validate();
    }

    public int write(byte[] buf) throws NotesException {
        validate();
        return -1;
    }

    public int writeText(String txt) throws NotesException {
        validate();
        return -1;
    }

    public int writeText(String txt, int eol) throws NotesException {
        validate();
        return -1;
    }

    public int getBytes() throws NotesException {
        validate();
        return -1;
    }

    public String getCharset() throws NotesException {
        validate();
        return null;
    }

    public int getPosition() throws NotesException {
        validate();
        return -1;
    }

    /**
     * Returning true means a loop that reads until end of stream stops at once.
     */
    public boolean isEOS() throws NotesException {
        validate();
        return true;
    }

    public boolean isReadOnly() throws NotesException {
        validate();
        return true;
    }

    public void setPosition(int position) throws NotesException {
        validate();
    }
}
