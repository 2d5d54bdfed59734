/*
 * Declares a stream of bytes or text that can be opened on a file, read whole or by length,
 * written, truncated or repositioned, and copied to or filled from Java readers, writers and
 * streams. getBytes, getPosition and isEOS report its size and read position; the MIMEEntity
 * methods take one as their source or target.
 */
package lotus.domino;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

/**
 * A stream of bytes or text.
 */
public interface Stream extends Base {
    void close() throws NotesException;
    void getContents(Writer w) throws NotesException;
    void getContents(OutputStream ostr) throws NotesException;
    boolean open(String fileName) throws NotesException;
    boolean open(String fileName, String cp) throws NotesException;
    /**
     * read and readText take an optional length; readText also takes an end-of-line argument.
     */
    byte[] read() throws NotesException;
    byte[] read(int length) throws NotesException;
    String readText() throws NotesException;
    String readText(int length) throws NotesException;
    String readText(int length, int eol) throws NotesException;
    void setContents(Reader r) throws NotesException;
    void setContents(InputStream istr) throws NotesException;
    void truncate() throws NotesException;
    int write(byte[] buf) throws NotesException;
    int writeText(String txt) throws NotesException;
    int writeText(String txt, int eol) throws NotesException;
    int getBytes() throws NotesException;
    String getCharset() throws NotesException;
    int getPosition() throws NotesException;
    boolean isEOS() throws NotesException;
    boolean isReadOnly() throws NotesException;
    void setPosition(int position) throws NotesException;
}
