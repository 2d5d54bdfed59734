package lotus.domino.cso;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.util.Vector;

import lotus.domino.NotesEntityResolver;
import lotus.domino.NotesException;
import lotus.domino.Parser;
import lotus.domino.Processor;
import lotus.domino.XSLTResultTarget;
import lotus.domino.corba.IMIMEEntity;
import lotus.domino.corba.MIMEEntityData502;
import lotus.domino.corba.MIMEEntityDataStructs;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Client-side view of one MIME entity. Content type, subtype and headers come from data captured
 * at construction, while content text and navigation go back to the server on every call.
 */
public class MIMEEntity extends Base implements
                lotus.domino.MIMEEntity {

    // my parent object
    private transient Object parent = null;

    // the item this entity belongs to
    private transient Item refItem = null;

    // MIMEEntity from server
    private transient IMIMEEntity rMIMEEntity = null;

    /**
     * Snapshot taken when this wrapper was built. Later server changes do not show up in
     * getContentType, getContentSubType or getHeaders.
     */
    private transient MIMEEntityData502 entityData = null;

    private transient MIMEEntityDataStructs entityDataStructs = null;

    /**
     * constructor for MIMEEntities. Used during calls to getEntity()
     */
    MIMEEntity(Object parent, Item item, MIMEEntityData502 entityData)
                    throws NotesException
    {
        // parent must be a Base or the cast throws ClassCastException. entityData must be
        // non-null, since its MIMEObject is read before any field is set.
        super(entityData.MIMEObject, (Base) parent);
        this.parent = parent;
        this.refItem = item;
        rMIMEEntity = entityData.MIMEObject;

        this.entityData = entityData;
    }

    // validate the object
    void validate() throws NotesException {
        checkValid();
    }

    /**
     * Not Yet Implemented
     */
    public void decodeContent() throws NotesException {
        validate();
        throw notImplemented();
    }

    /**
     * Not Yet Implemented
     */
    public void encodeContent(int nEncoding) throws NotesException {
        validate();
        throw notImplemented();
    }

    /**
     * Not Yet Implemented
     */
    public void getContentAsBytes(lotus.domino.Stream attachFile)
                    throws NotesException
    {
        validate();
        throw notImplemented();
    }

    /**
     * Not Yet Implemented
     */
    public void getContentAsBytes(lotus.domino.Stream attachFile,
                                  boolean CheckIndent) throws NotesException
    {
        validate();
        throw notImplemented();
    }

    /**
     * Fetched from the server on each call. getReader, getInputStream, parseXML and transformXML
     * all go through here, so each of them costs a round trip.
     */
    public String getContentAsText() throws NotesException {
        validate();
        return rMIMEEntity.getContentAsText();
    }

    /**
     * Not Yet Implemented
     */
    public void getContentAsText(lotus.domino.Stream attachStream)
                    throws NotesException
    {
        validate();
        throw notImplemented();
    }

    /**
     * Not Yet Implemented
     */
    public void getContentAsText(lotus.domino.Stream attachStream,
                                 boolean CheckIndent) throws NotesException
    {
        validate();
        throw notImplemented();
    }

    /**
     * Not Yet Implemented
     */
    public void getEntityAsText(lotus.domino.Stream attachFile)
                    throws NotesException
    {
        validate();
        throw notImplemented();
    }

    /**
     * Not Yet Implemented
     */
    public void getEntityAsText(lotus.domino.Stream attachFile,
                                Vector ExcludeList) throws NotesException
    {
        validate();
        throw notImplemented();
    }

    /**
     * Not Yet Implemented
     */
    public void getEntityAsText(lotus.domino.Stream attachFile,
                                Vector ExcludeList, boolean CheckIndent)
                    throws NotesException
    {
        validate();
        throw notImplemented();
    }

    /**
     * Not Yet Implemented
     */
    public lotus.domino.MIMEHeader getNthHeader(String strHeaderName)
                    throws NotesException
    {
        throw notImplemented();
    }

    /**
     * Not Yet Implemented
     */
    public lotus.domino.MIMEHeader getNthHeader(String strHeaderName, int NthVal)
                    throws NotesException
    {
        throw notImplemented();
    }

    // next entity
    public lotus.domino.MIMEEntity getNextEntity() throws NotesException {
        // The codes 1740 to 1745 pick the direction for rMIMEEntity.getEntity, and each navigation
        // method must keep its own distinct code.
        return getEntity(1740);
    }

    /**
     * Not Yet Implemented
     */
    public lotus.domino.MIMEEntity getNextEntity(int nDescend)
                    throws NotesException
    {
        throw notImplemented();
    }

    // previous entity
    public lotus.domino.MIMEEntity getPrevEntity() throws NotesException {
        return getEntity(1741);
    }

    /**
     * Not Yet Implemented
     */
    public lotus.domino.MIMEEntity getPrevEntity(int nDescend)
                    throws NotesException
    {
        throw notImplemented();
    }

    // next sibling
    public lotus.domino.MIMEEntity getNextSibling() throws NotesException {
        return getEntity(1742);
    }

    // previous sibling
    public lotus.domino.MIMEEntity getPrevSibling() throws NotesException {
        return getEntity(1743);
    }

    // first child
    public lotus.domino.MIMEEntity getFirstChildEntity() throws NotesException
    {
        return getEntity(1744);
    }

    // parent
    public lotus.domino.MIMEEntity getParentEntity() throws NotesException {
        return getEntity(1745);
    }

    /**
     * Every entity reached this way gets this entity's parent and item, so a whole walk of the
     * tree stays tied to the same parent and item.
     */
    private lotus.domino.MIMEEntity getEntity(int whichEntity)
                    throws NotesException
    {
        validate();
        IMIMEEntity mimeObj =
                        rMIMEEntity.getEntity(whichEntity);
        MIMEEntityData502 entityData = mimeObj.Data502();
        // A null MIMEObject in the returned data means nothing lies in that direction, and the
        // caller gets null rather than an exception.
        if (entityData.MIMEObject == null)
            return null;

        return new MIMEEntity(parent, refItem, entityData);
    }

    public void remove() throws NotesException {
        validate();
        throw notImplemented();
    }

    public String getSomeHeaders() throws NotesException {
        validate();
        throw notImplemented();
    }

    public String getSomeHeaders(Vector vHeaderNames) throws NotesException {
        validate();
        throw notImplemented();
    }

    public String getSomeHeaders(Vector vHeaderNames, boolean CheckIndent)
                    throws NotesException
    {
        validate();
        throw notImplemented();
    }

    /**
     * Not Yet Implemented
     */
    public void setContentFromBytes(lotus.domino.Stream colObject,
                                    String Type, int nEncoding)
                    throws NotesException
    {
        validate();
        throw notImplemented();
    }

    public void setContentFromText(lotus.domino.Stream colObject, String Type,
                                   int nEncoding) throws NotesException
    {
        validate();
        throw notImplemented();
    }

    /**
     * Not Yet Implemented
     */
    public lotus.domino.MIMEEntity createChildEntity() throws NotesException {
        validate();
        throw notImplemented();
    }

    /**
     * Not Yet Implemented
     */
    public lotus.domino.MIMEEntity createChildEntity(lotus.domino.MIMEEntity sibling)
                    throws NotesException
    {
        validate();
        throw notImplemented();
    }

    /**
     * Not Yet Implemented
     */
    public lotus.domino.MIMEHeader createHeader(String strHeaderName)
                    throws NotesException
    {
        validate();
        throw notImplemented();
    }

    /**
     * Not Yet Implemented
     */
    public lotus.domino.MIMEEntity createParentEntity() throws NotesException {
        validate();
        throw notImplemented();
    }

    /**
     * Not Yet Implemented
     */
    public String getBoundaryStart() throws NotesException {
        validate();
        throw notImplemented();
    }

    /**
     * Not Yet Implemented
     */
    public String getBoundaryEnd() throws NotesException {
        validate();
        throw notImplemented();
    }

    /**
     * Not Yet Implemented
     */
    public String getCharset() throws NotesException {
        validate();
        throw notImplemented();
    }

    public String getContentType() throws NotesException {
        validate();
        return entityData.contentType;
    }

    public String getContentSubType() throws NotesException {
        validate();
        return entityData.contentSubType;
    }

    /**
     * Not Yet Implemented
     */
    public int getEncoding() throws NotesException {
        validate();
        throw notImplemented();
    }

    public String getHeaders() throws NotesException {
        validate();
        return entityData.headers;
    }

    public Vector getHeaderObjects() throws NotesException {
        throw notImplemented();
    }

    /**
     * Not Yet Implemented
     */
    public String getPreamble() throws NotesException {
        validate();
        throw notImplemented();
    }

    /**
     * Not Yet Implemented
     */
    public void setPreamble(String Preamble) throws NotesException {
        validate();
        throw notImplemented();
    }

    /**
     * Returns a <code>Java.io.Reader</code> object wrapped around this 
     * <code>MIMEEntity</code> object. The reader object has a buffer 
     * allocated for it.
     * @return <code>java.io.Reader</code> - the reader object wrapped 
     * around the <code>MIMEEntity</code>
     */
    public Reader getReader() throws NotesException {
        return new StringReader(getContentAsText());
    }
    
    /**
     * Returns a <code>InputSource</code> object wrapped around this MIMEEntity 
     * object. 
     * @return <code>InputSource</code>
     */
    public InputSource getInputSource() throws NotesException {
        // The parent document is null when this entity's parent is not a Document, and it is
        // passed on as is.
        return NotesEntityResolver.newEntityInputSource(getReader(),
            getParentDocument(), toString());
    }
    
    /**
     * Returns a <code>java.io.InputStream</code> object wrapped around this 
     * <code>MIMEEntity</code> object to be used in places where the 
     * Java API use InputStream instead of InputSource. 
     * @return <code>java.io.InputStream</code>
     */
    public InputStream getInputStream() throws NotesException {
        // getBytes() uses the JVM default charset, so non-ASCII content gives different bytes on
        // hosts with different defaults. A consumer must decode with that same charset.
        return new ByteArrayInputStream(getContentAsText().getBytes());
    }

    /**
     * Returns null for any parent other than a Document.
     */
    private Document getParentDocument() {
        if (parent instanceof Document) {
            return (Document)parent;
        }
        return null;
    }

    /**
     * Only usable when the parent is a Document whose database's parent is a Session. Otherwise
     * getParentDocument() returns null and this throws NullPointerException, or the cast fails.
     */
    private Session getSession() throws NotesException {
        return (Session)getParentDocument().getParentDatabase().getParent();
    }
    
    /**
     * Parse this <code>MIMEEntity</code> and return the result as a 
     * DOM Document. 
     * 
     * @return the Document resulting from parsing.
     */
    public org.w3c.dom.Document parseXML (boolean validate) throws 
        IOException, SAXException, NotesException {
        // The flag chooses a validating parser. The content is fetched again for each call, so two
        // calls may parse different text if the entity changed on the server.
        Parser parser = new Parser(validate);
        return parser.parse(getSession(), getInputSource());
    }

    /**
     * Transform this <code>MIMEEntity</code> using the given XSLT stylesheet
     * and place the results in the given <code>XSLTResultTarget</code> object.
     * 
     * @param stylesheet - the stylesheet to be applied.
     * @param resultTarget - the target to receive the result of the transformation. 
     */
    public void transformXML (Object stylesheet, XSLTResultTarget resultTarget) throws
        IOException, SAXException, NotesException {
        // The stylesheet is handed to Processor unchanged, so the types it accepts are whatever
        // Processor.process allows.
        Processor processor = new Processor();
        processor.process(getSession(), getInputSource(), stylesheet, resultTarget);
    }
    
}
