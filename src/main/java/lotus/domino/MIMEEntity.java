/*
 * Declares the operations on one MIME entity: reading its type, charset, encoding, headers and
 * content as text, bytes, a Reader, InputStream or InputSource; moving to the entities around it;
 * creating and removing entities and headers; and parsing or transforming XML content. Each
 * navigation method returns another MIMEEntity, so a caller walks the tree one call at a time,
 * starting from Document.getMIMEEntity.
 */
package lotus.domino;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.Vector;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * One MIME entity of a document: its type, headers and content, and the way to the entities around it.
 */
public interface MIMEEntity extends Base {
    void decodeContent() throws NotesException;
    void encodeContent(int nEncoding) throws NotesException;
    void getContentAsBytes(Stream attachFile) throws NotesException;
    void getContentAsBytes(Stream attachFile, boolean CheckIndent) throws NotesException;
    String getContentAsText() throws NotesException;
    void getContentAsText(Stream attachStream) throws NotesException;
    void getContentAsText(Stream attachStream, boolean CheckIndent) throws NotesException;
    void getEntityAsText(Stream attachFile) throws NotesException;
    void getEntityAsText(Stream attachFile, Vector ExcludeList) throws NotesException;
    void getEntityAsText(Stream attachFile, Vector ExcludeList, boolean CheckIndent) throws NotesException;
    MIMEHeader getNthHeader(String strHeaderName) throws NotesException;
    MIMEHeader getNthHeader(String strHeaderName, int NthVal) throws NotesException;
    /**
     * getNextEntity and getPrevEntity move in document order, descending into children, while
     * getNextSibling and getPrevSibling stay on one level; in Example, the next entity after the
     * XSLT part is the plain text part.
     */
    MIMEEntity getNextEntity() throws NotesException;
    MIMEEntity getNextEntity(int nDescend) throws NotesException;
    MIMEEntity getPrevEntity() throws NotesException;
    MIMEEntity getPrevEntity(int nDescend) throws NotesException;
    MIMEEntity getNextSibling() throws NotesException;
    MIMEEntity getPrevSibling() throws NotesException;
    /**
     * getFirstChildEntity steps down one level and getParentEntity steps back up; Example reaches
     * the root again from the plain text part.
     */
    MIMEEntity getFirstChildEntity() throws NotesException;
    MIMEEntity getParentEntity() throws NotesException;
    void remove() throws NotesException;
    String getSomeHeaders() throws NotesException;
    String getSomeHeaders(Vector vHeaderNames) throws NotesException;
    String getSomeHeaders(Vector vHeaderNames, boolean CheckIndent) throws NotesException;
    void setContentFromBytes(Stream colObject, String Type, int nEncoding) throws NotesException;
    void setContentFromText(Stream colObject, String Type, int nEncoding) throws NotesException;
    MIMEEntity createChildEntity() throws NotesException;
    MIMEEntity createChildEntity(MIMEEntity sibling) throws NotesException;
    MIMEHeader createHeader(String strHeaderName) throws NotesException;
    MIMEEntity createParentEntity() throws NotesException;
    String getBoundaryStart() throws NotesException;
    String getBoundaryEnd() throws NotesException;
    String getCharset() throws NotesException;
    String getContentType() throws NotesException;
    String getContentSubType() throws NotesException;
    int getEncoding() throws NotesException;
    String getHeaders() throws NotesException;
    Vector getHeaderObjects() throws NotesException;
    String getPreamble() throws NotesException;
    void setPreamble(String Preamble) throws NotesException;
    Reader getReader() throws NotesException;
    /**
     * Example passes the XSLT part's InputSource as the stylesheet argument of transformXML.
     */
    InputSource getInputSource() throws NotesException;
    InputStream getInputStream() throws NotesException;
    /**
     * validate asks for a validating parse; failures surface as IOException or SAXException as
     * well as NotesException.
     */
    org.w3c.dom.Document parseXML(boolean validate) throws IOException, SAXException, NotesException;
    /**
     * stylesheet is typed Object; Processor.process casts it to InputSource, so other types fail
     * there.
     */
    void transformXML(Object stylesheet, XSLTResultTarget resultTarget) throws IOException, SAXException, NotesException;
}
