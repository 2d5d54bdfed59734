package lotus.domino.cso;

import lotus.domino.JavaString;
import lotus.domino.NotesException;
import lotus.domino.corba.IDatabase;
import lotus.domino.corba.ISession;

/**
 * A session with the document server, and the library's start: the caller hands in the server's
 * session reference, and reaches databases, documents and views from here.
 */
public class Session extends Base implements lotus.domino.Session {

    private transient ISession rSession = null;

    public Session(ISession rSession) {
        super(rSession, null);
        this.rSession = rSession;
    }

    /**
     * Null where the server has no such database.
     */
    public lotus.domino.Database getDatabase(String server, String file)
                    throws NotesException
    {
        checkValid();
        IDatabase rDatabase = rSession.getDatabase(STR(server), STR(file));
        return (rDatabase == null) ? null : new Database(this, rDatabase);
    }

    boolean isProtocolVersionAtLeast(int major, int minor) throws NotesException {
        int serverMajor = rSession.getProtocolMajor();
        return serverMajor > major
                        || (serverMajor == major && rSession.getProtocolMinor() >= minor);
    }

    NotesException notSupported() {
        return new NotesException(4102, JavaString.getString("not_supported"));
    }

    public lotus.domino.RichTextStyle createRichTextStyle() throws NotesException {
        checkValid();
        return new RichTextStyle(this);
    }

    public lotus.domino.RichTextParagraphStyle createRichTextParagraphStyle()
                    throws NotesException
    {
        checkValid();
        return new RichTextParagraphStyle(this);
    }
}
