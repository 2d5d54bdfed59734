/*
 * Pairs an embedded object's name, held on the client, with its server reference. The name is
 * answered without a server call, while the file size is asked of the server on each call.
 */
package lotus.domino.cso;

import lotus.domino.NotesException;
import lotus.domino.corba.EmbeddedData;
import lotus.domino.corba.IEmbeddedObject;

/**
 * Client-side object embedded in a rich text item.
 */
public class EmbeddedObject extends Base implements lotus.domino.EmbeddedObject {

    private transient String name = null;

    private transient IEmbeddedObject rEmbeddedObject = null;

    /**
     * Unpacks the server's EmbeddedData into its name and its reference.
     */
    EmbeddedObject(RichTextItem parent, EmbeddedData data) {
        this(parent, data.name, data.embedObject);
    }

    EmbeddedObject(RichTextItem parent, String name, IEmbeddedObject rEmbeddedObject) {
        super(rEmbeddedObject, parent);
        this.name = name;
        this.rEmbeddedObject = rEmbeddedObject;
    }

    public String getName() throws NotesException {
        checkValid();
        return name;
    }

    public int getFileSize() throws NotesException {
        checkValid();
        return rEmbeddedObject.getFileSize();
    }
}
