package lotus.domino.cso;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.util.Vector;

import lotus.domino.JavaString;
import lotus.domino.NotesException;
import lotus.domino.corba.EmbeddedData;
import lotus.domino.corba.IRichTextItem;
import lotus.domino.corba.ItemData;
import lotus.domino.corba.NameAndObject;
import lotus.domino.corba.RichTextParagraphStyleData;
import lotus.domino.corba.RichTextTabData;

import org.omg.CORBA.IntHolder;

/**
 * Client-side rich text item. Public operations validate before calling rItem, and TRACE_MSG lines
 * marked E: and X: bracket entry and exit.
 */
public class RichTextItem extends Item implements
                lotus.domino.RichTextItem {
                        
    /**
     * Handle to server representation of this RichTextItem
     */
    private IRichTextItem rItem = null;

    RichTextItem(Document parent, ItemData item)
    {
        super(parent, item);

	TRACE_MSG("I:RTItem(Document, ItemData) " +
			parent + " , " +
			item.name);

        // rItem is the server handle taken from the item data, and markInvalid() clears it.
        rItem = item.RTObject;
    }
    
    /** 
     * addNewLine()
     */
    public void addNewLine() throws NotesException {
        addNewLine(1, true);
    }

    /** 
     * addNewLine(int)
     */
    public void addNewLine(int nCount) throws NotesException {
        addNewLine(nCount, true);
    }

    /** 
     * addNewLine(int, boolean)
     */
    public void addNewLine(int nCount, boolean fParagraph) throws NotesException {
        validate();
        TRACE_MSG("E:addNewLine(int, boolean) " +
			nCount + " , " +
			fParagraph);
        rItem.addNewLine(nCount, fParagraph);
        TRACE_MSG("X:addNewLine(int, boolean) " +
			nCount + " , " +
			fParagraph);
    }

    /** 
     * addTab()
     */
    public void addTab() throws NotesException {
        addTab(1);
    }

    /** 
     * addTab(int)
     */
    public void addTab(int nCount) throws NotesException {
        validate();
        TRACE_MSG("E:addTab(int) " +
			nCount);
        rItem.addTab(nCount);
        TRACE_MSG("X:addTab(int) " +
			nCount);
    }

    /** 
     * addPageBreak()
     */
    public void addPageBreak() throws NotesException {
        validate();
        TRACE_MSG("E:addPageBreak()");
        RichTextParagraphStyleData style = new RichTextParagraphStyleData();
        
        // The placeholder style still needs a non-null tab array, because a CORBA sequence field
        // cannot be marshalled as null.
        style.rttabs = new RichTextTabData[0];
        // true goes with the placeholder style here, while the overload that passes a caller's
        // style sends false.
        rItem.addPageBreak(true, style);	
        TRACE_MSG("X:addPageBreak()");
    }
    
    /** 
     * addPageBreak(RichTextParagraphStyle)
     */
    public void addPageBreak(lotus.domino.RichTextParagraphStyle style) 
        throws NotesException {
        validate();
        TRACE_MSG("E:addPageBreak(RichTextParagraphStyle) " +
			style);
        // A null style is rejected here with 4410, while appendStyle and appendParagraphStyle
        // silently skip a null.
        if (style != null) {
            rItem.addPageBreak(false, ((RichTextParagraphStyle)style).getData());
            TRACE_MSG("X:addPageBreak(RichTextParagraphStyle) " +
				style);
        }
	else
        {
            throw new NotesException(4410, 
		JavaString.getString("missing_richtextparagraphstyle_object"));
        }
    }

    /**
     *  Append a doclink to this rtitem, after the last item already in 
     *  this field.
     *  
     *  @param obj the base object for this docLink.
     *  
     *  @param alias the linkname.  Null may be supplied.
     *  
     *  @param comment the comment.  Null may be supplied.
     *
     *  @exception NotesException
     */
    private void appendDocLink(Base obj, String alias, String comment)
            throws NotesException 
	{
        // Shared body for every public appendDocLink overload. alias and comment may be null, and
        // both pass through STR before the call.
        validate();
        TRACE_MSG("E:appendDocLink(obj, string) " +
			obj + " , " +
			alias + " , " +
			comment);
        // Repeats the overloads' null check, so a null link target is still rejected with 4239 for
        // any caller that skips it.
        if (null == obj) 
	{
            throw new NotesException(4239,
					JavaString.getString("bad_appenddoclink_arg"));
        }
        rItem.appendDocLink(obj.getRBase(), STR(alias), STR(comment));
        TRACE_MSG("X:appendDocLink(obj, string) " +
			obj + " , " +
			alias + " , " +
			comment);
    }

    /**
     *  Append a doclink to this rtitem, after the last item already in 
     *  this field.
     *  
     *  @param db Document to link.
     *  
     *  @exception NotesException
     */
    public void appendDocLink(lotus.domino.Document db)
        throws NotesException 
    {
        // The null check runs before validate(), so a null argument reports 4239 even when this
        // item is no longer valid.
        if (null == db) 
        {
            throw new NotesException(
                4239,
                JavaString.getString("bad_appenddoclink_arg"));
        }
        appendDocLink(db, null, null);
    }

    /**
     *  Append a doclink to this rtitem, after the last item already in 
     *  this field.
     *  
     *  @param db Document to link.  
     *  @param alias the linkname. 
     *  @exception NotesException
     */
    public void appendDocLink(lotus.domino.Document db, String alias) throws NotesException {
        if (null == db) 
        {
            throw new NotesException(
                4239,
                JavaString.getString("bad_appenddoclink_arg"));
        }
        appendDocLink((Base)db, alias, null);
    }

    /**
     *  Append a doclink to this rtitem, after the last item already in 
     *  this field.
     *  
     *  @param db Document to link.
     *  @param alias the linkname. May be null.
     *  @param comment the comment.
     *  @exception NotesException
     */
    public void appendDocLink(lotus.domino.Document db, String alias, String comment)
        throws NotesException 
    {
        if (null == db) 
        {
            throw new NotesException(
                4239,
                JavaString.getString("bad_appenddoclink_arg"));
        }
        appendDocLink((Base)db, alias, comment);
    }

    /**
     *  Append a doclink to this rtitem, after the last item already in 
     *  this field.
     *  
     *  @param db Database to link.  
     *  @exception NotesException
     */
    public void appendDocLink(lotus.domino.Database db)
        throws NotesException 
    {
        if (null == db) 
        {
            throw new NotesException(
                4239,
                JavaString.getString("bad_appenddoclink_arg"));
        }
        appendDocLink(db, null, null);
    }

    /**
     *  Append a doclink to this rtitem, after the last item already in 
     *  this field.
     *  
     *  @param db Database to link.
     *  @param alias the linkname. 
     *  @exception NotesException
     */
    public void appendDocLink(lotus.domino.Database db, String alias)
        throws NotesException 
    {
        if (null == db) 
        {
            throw new NotesException(
                4239,
                JavaString.getString("bad_appenddoclink_arg"));
        }
        appendDocLink((Base)db, alias, null);
    }

    /**
     *  Append a doclink to this rtitem, after the last item already in 
     *  this field.
     *  
     *  @param db Database to link.
     *  @param alias the linkname. 
     *  @param comment the comment.
     *  @exception NotesException
     */
    public void appendDocLink(lotus.domino.Database db, String alias, String comment)
        throws NotesException 
    {
        if (null == db) 
        {
            throw new NotesException(
                4239,
                JavaString.getString("bad_appenddoclink_arg"));
        }
        appendDocLink((Base)db, alias, comment);
    }

    /**
     *  Append a doclink to this rtitem, after the last item already in 
     *  this field.
     *  
     *  @param view View to link to
     *  @exception NotesException
     */
    public void appendDocLink(lotus.domino.View view)
        throws NotesException 
    {
        if (null == view) 
        {
            throw new NotesException(
                4239,
                JavaString.getString("bad_appenddoclink_arg"));
        }
        appendDocLink(view, null, null);
    }

    /**
     *  Append a doclink to this rtitem, after the last item already in 
     *  this field.
     *  
     *  @param view View to link to
     *  @param alias the linkname.
     *  @exception NotesException
     */
    public void appendDocLink(lotus.domino.View view, String alias)
        throws NotesException 
    {
        if (null == view) 
        {
            throw new NotesException(
                4239,
                JavaString.getString("bad_appenddoclink_arg"));
        }
        appendDocLink((Base)view, alias, null);
    }

    /**
     *  Append a doclink to this rtitem, after the last item already in 
     *  this field.
     *  
     *  @param view View to link to.
     *  @param alias the linkname.
     *  @param comment the comment.
     *  @exception NotesException
     */
    public void appendDocLink(lotus.domino.View view, String alias, String comment)
        throws NotesException 
    {
        if (null == view) 
        {
            throw new NotesException(
                4239,
                JavaString.getString("bad_appenddoclink_arg"));
        }
        appendDocLink((Base)view, alias, comment);
    }

    /**
     *  Append the contents of the given RichTextItem to this item, after 
     *  the last item already in this field.
     *
     *  @param rtItem The RichText Item to be appended.
     *  @exception NotesException
     */

    public void appendRTItem(lotus.domino.RichTextItem rtItem) throws NotesException 
    {
        validate();
        TRACE_MSG("E:appendRTItem(rtitem) " +
			rtItem);
        if (rtItem != null)
        {
            // The cast requires rtItem to be this package's RichTextItem. Any other implementation
            // of the interface fails with ClassCastException.
            rItem.appendRTItem(((RichTextItem)rtItem).getRRichTextItem());
            TRACE_MSG("X:appendRTItem(rtitem) " +
				rtItem);
        }
	else
	{
		throw new NotesException(4441, 
			JavaString.getString("missing_richtextitem_object"));
	}
    }

    /**
     * appendStyle
     *
     *  @param style The object holding the style information.
     *  @exception NotesException
     */
    public void appendStyle(lotus.domino.RichTextStyle style) throws NotesException 
    {
	TRACE_MSG("E::appendStyle(style) ");
	validate();
	// A null style is ignored without error.
	if (style != null){
		// Holding the style's monitor stops code that locks the same style object from changing it
		// while getData() is read and sent.
		synchronized (style){
			rItem.appendStyle(((RichTextStyle) style).getData());
		}
	}
	TRACE_MSG("X::appendStyle(style) ");
    }

    /**
     * appendParagraphStyle
     *
     *  @param style The object holding the paragraph style information.
     *  @exception NotesException
     */
    public void appendParagraphStyle(lotus.domino.RichTextParagraphStyle style) 
        throws NotesException 
    {
	TRACE_MSG("E::appendParagraphStyle(pstyle) " +
			style);
	validate();
	if (style != null)
	{
		synchronized (style){
			rItem.appendParagraphStyle(((RichTextParagraphStyle) style).getData());
		}
	}
	TRACE_MSG("X::appendParagraphStyle(pstyle) " +
			style);
    }

    /**
     * appendText
     *
     *  @param text Add the raw (unformatted) characters.
     *  @exception NotesException
     */
    public void appendText(String text) throws NotesException {
	TRACE_MSG("E::appendText(text) " +
			text);
	validate();
	rItem.appendText(STR(text));
	TRACE_MSG("X::appendText(text) " +
			text);
    }

    /**
     * embedObject
     *
     * @param type Integer for the type of the object you want to create
     *  @exception NotesException
     */
    public lotus.domino.EmbeddedObject embedObject(int type, String className, String source, String name) 
        throws NotesException 
    {
        TRACE_MSG("E:embedObject(int, String, String, String) " +
			type + " , " +
			className + " , " +
			source + " , " +
			name);
        validate();
        EmbeddedObject embObj = null;

        // Embedding needs protocol 1.5 or later, and older servers get notSupported().
        if (getSession().isProtocolVersionAtLeast(1,5)) 
	{
            FileInputStream fis = null;
            try 
	    {
                EmbeddedData embData = null;
                // A single holder is reused across every putFile call and the final embedObject2
                // call.
                IntHolder status = new IntHolder(0);

                // Open a FileInputStream on source
                fis = new FileInputStream(source);

                // Read in 8K chunks and put each chunk on server
                byte[] data = new byte[8192];
                int bytesRead = 0;
                boolean didPutFile = false;
                // Streams the file in 8192-byte chunks. read() returns -1 at end of file, which
                // ends the loop.
                while (0 <= (bytesRead = fis.read(data))) 
		{
                    didPutFile = true;
                    // A short read is copied into an exact-size array because putFile sends the
                    // whole array. For example, a 20000-byte file goes out as 8192, 8192 and 3616
                    // bytes.
                    if (bytesRead < data.length) 
		    {
                        // Truncate array for last element of data
                        byte[] truncData = new byte[bytesRead];
                        System.arraycopy(data, 0, truncData, 0, bytesRead);
                        rItem.putFile(truncData, status);
                    }
                    else
		    {
                        rItem.putFile(data, status);
                    }
                }
                // An empty file never enters the loop, so one zero-length chunk is sent and the
                // server still receives a file.
                if (false == didPutFile) 
		{
                    byte[] emptyData = new byte[0];
                    rItem.putFile(emptyData, status);
                }
                fis.close();

                // Now - call embedObject2 with the status object filled by putFile
                embData = rItem.embedObject2(type, STR(className), STR(source), STR(name), status);

                // Create an EmbeddedObject with the returned EmbeddedData structure
                embObj = new EmbeddedObject(this, embData);
            }
	    catch (IOException e)
	    {
                // Any read failure, including a missing source file, becomes NotesException 4067.
                throw new NotesException(4067, 
			JavaString.getString("attach_failed"), e);
            }
            finally
            {
                // Closes the file also when a read or putFile fails; a second close does nothing.
                if (fis != null)
                    try { fis.close(); } catch (IOException e) { }
            }
        }
        else 
	{
            throw getSession().notSupported();
        }
        
	TRACE_MSG("X:embedObject(int, String, String, String) " +
			type + " , " +
			className + " , " +
			source + " , " +
			name);

        return embObj;
    }

    /**
     * getEmbeddedObject(String name)
     *
     *  @exception NotesException
     */
    public lotus.domino.EmbeddedObject getEmbeddedObject(String name) 
        throws NotesException 
    {
	TRACE_MSG("E::getEmbeddedObject(String) " +
			name);
	validate();
	EmbeddedObject result = null;
	EmbeddedData embeddedObject = rItem.getEmbeddedObject(name);
	// The result stays null when the server has no such object or returns data without an embedded
	// object.
	if (!(embeddedObject == null || embeddedObject.embedObject == null)) 
	{
		result = new EmbeddedObject(this,embeddedObject);
	}
	TRACE_MSG("X::getEmbeddedObject(String) " +
			name);
	return result;
    }

    /**
     * getEmbeddedObjects
     * 
     * Wraps each name/object pair returned by the server in an EmbeddedObject.
     */
    public Vector getEmbeddedObjects() throws NotesException {
	TRACE_MSG("E::getEmbeddedObjects() ");
	validate();

	NameAndObject[] rEmbedObjects = rItem.getEmbeddedObjects();

	// Sized to the server's array, and entries keep the server's order.
	Vector result = new Vector(rEmbedObjects.length);

	for (int i = 0; i < rEmbedObjects.length; i++) 
	{
		result.addElement(new EmbeddedObject(this,rEmbedObjects[i].name,rEmbedObjects[i].embedObject));
	}
	TRACE_MSG("X::getEmbeddedObjects() Result: " + result);
	return result;
    }

    /**
     * getFormattedText
     *
     *  @exception NotesException
     */
    public String getFormattedText(boolean tabStrip, int lineLength, int maxLength) throws NotesException {
	TRACE_MSG("E::getFormattedText(boolean, int, int) " +
			tabStrip + " , " +
			lineLength + " , " +
			maxLength);
	validate();
	String result = "";
	// A negative lineLength or maxLength is rejected with 4399 before any server call, while zero
	// passes.
	if ((lineLength < 0) || (maxLength < 0))
		throw new NotesException(4399,"Value is out of range");
	else
		result = rItem.getFormattedText(tabStrip, lineLength, maxLength);
	TRACE_MSG("X::getFormattedText(boolean, int, int) Result:" +
			result);
	return result;
    }

    void markInvalid() throws NotesException {
        // rItem is cleared under this object's lock together with the base invalidation.
        synchronized (this) {
            rItem = null;
            super.markInvalid();
        }
    }

    IRichTextItem getRRichTextItem() {
        // Null after markInvalid().
        return rItem;
    }


    /**
	 * Returns a <code>Java.io.Reader</code> object wrapped around this 
	 * <code>RichTextItem</code> object. The reader object has a buffer 
	 * allocated for it.
	 * @return <code>java.io.Reader</code> - the reader object wrapped 
	 * around the <code>RichTextItem</code>
	 */
	public Reader getReader() throws NotesException {
		// Uses the same arguments as getInputStream, so both views carry identical text.
		return new StringReader(getFormattedText(false, 65535, 0));
	}

	/**
	 * Returns a <code>java.io.InputStream</code> object wrapped around this 
	 * <code>RichTextItem</code> object to be used in places where the 
	 * Java API use InputStream instead of InputSource. 
	 * @return <code>java.io.InputStream</code>
	 */
	public InputStream getInputStream() throws NotesException {
		// getBytes() uses the JVM default charset, so the bytes for non-ASCII text vary with the
		// host's default.
		return new ByteArrayInputStream(getFormattedText(false, 65535, 0).getBytes());
	}

}
