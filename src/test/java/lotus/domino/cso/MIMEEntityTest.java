/*
 * Tests the client MIMEEntity against a message tree held by StandInServer: a mixed root holding
 * an alternative part with xml and xsl children, followed by a plain part. Setup stores that tree
 * on document M1 and an entity-less document M2, then reaches the root through Session, Database
 * and Document, the way a caller would. The tests cover the type, header and content getters, the
 * three ways of reading content, navigation in every direction with nulls at the tree's ends, and
 * parsing the xml part and transforming it with the xsl part.
 */
package lotus.domino.cso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.BufferedReader;
import java.io.StringWriter;

import lotus.domino.Database;
import lotus.domino.MIMEEntity;
import lotus.domino.XSLTResultTarget;

import org.junit.Before;
import org.junit.Test;

import standin.StandInServer;

public class MIMEEntityTest {

    /**
     * Stylesheet that outputs "items: " followed by the number of item children of the order root,
     * so with the two items of the xml part it yields "items: 2".
     */
    static final String XSLT = "<xsl:stylesheet version='1.0'"
                    + " xmlns:xsl='http://www.w3.org/1999/XSL/Transform'><xsl:output method='text'/>"
                    + "<xsl:template match='/order'>items: <xsl:value-of select='count(item)'/>"
                    + "</xsl:template></xsl:stylesheet>";

    private Database db;

    private MIMEEntity root;

    // root (multipart/mixed) holds alternative (multipart/alternative) and plain; alternative
    // holds xml and xsl
    @Before
    public void openMessage() throws Exception {
        StandInServer.Session server = new StandInServer.Session();
        StandInServer.Database serverDb = new StandInServer.Database();
        server.databases.put("mail.db", serverDb);
        StandInServer.Document message = new StandInServer.Document();
        // Each entity is given type, subtype, headers and content, followed by its child entities,
        // so the root has empty content and two children.
        message.mime = new StandInServer.MIMEEntity("multipart", "mixed", "Subject: order", "",
                        new StandInServer.MIMEEntity("multipart", "alternative", "", "",
                                        new StandInServer.MIMEEntity("text", "xml", "",
                                                        "<order><item/><item/></order>"),
                                        new StandInServer.MIMEEntity("text", "xsl", "", XSLT)),
                        new StandInServer.MIMEEntity("text", "plain", "Content-Type: text/plain",
                                        "Deliver by Friday\nto the back door"));
        serverDb.documents.put("M1", message);
        // M2 has no MIME content, for the null case of getMIMEEntity.
        serverDb.documents.put("M2", new StandInServer.Document());
        db = new Session(server).getDatabase("", "mail.db");
        root = db.getDocumentByUNID("M1").getMIMEEntity();
    }

    @Test
    public void typeHeadersAndContentComeFromTheEntity() throws Exception {
        MIMEEntity plain = root.getFirstChildEntity().getNextSibling();
        assertEquals("multipart/mixed", name(root));
        assertEquals("Subject: order", root.getHeaders());
        assertEquals("text/plain", name(plain));
        assertEquals("Content-Type: text/plain", plain.getHeaders());
        String content = "Deliver by Friday\nto the back door";
        assertEquals(content, plain.getContentAsText());
        // getReader splits at the newline like any Reader, so two readLine calls return the two
        // lines of the content.
        BufferedReader reader = new BufferedReader(plain.getReader());
        assertEquals("Deliver by Friday", reader.readLine());
        assertEquals("to the back door", reader.readLine());
        // getInputStream must give the same content, read whole.
        assertEquals(content, new String(plain.getInputStream().readAllBytes()));
        assertNull(db.getDocumentByUNID("M2").getMIMEEntity());
    }

    @Test
    public void eachNavigationMethodTakesItsOwnDirection() throws Exception {
        // getNextEntity walks depth-first, going down from alternative to xml, while
        // getNextSibling stays on one level, going from xml to xsl.
        MIMEEntity alternative = root.getFirstChildEntity();
        MIMEEntity xml = alternative.getNextEntity();
        MIMEEntity xsl = xml.getNextSibling();
        // From the last leaf of the alternative branch, getNextEntity climbs back up and moves on
        // to plain.
        MIMEEntity plain = xsl.getNextEntity();
        assertEquals("multipart/alternative", name(alternative));
        assertEquals("text/xml", name(xml));
        assertEquals("text/xsl", name(xsl));
        assertEquals("text/plain", name(plain));
        // getPrevEntity runs the same order backwards: from plain it returns xsl, and from xml it
        // returns its parent.
        assertEquals("text/xsl", name(plain.getPrevEntity()));
        assertEquals("multipart/alternative", name(xml.getPrevEntity()));
        assertEquals("multipart/alternative", name(plain.getPrevSibling()));
        assertEquals("multipart/alternative", name(xsl.getParentEntity()));

        // The ends of the tree give null and not an error: nothing above or before the root,
        // nothing after plain, no sibling before the first child xml, and no child under a leaf.
        assertNull(root.getParentEntity());
        assertNull(root.getPrevEntity());
        assertNull(plain.getNextEntity());
        assertNull(plain.getNextSibling());
        assertNull(xml.getPrevSibling());
        assertNull(xml.getFirstChildEntity());
    }

    @Test
    public void xmlPartIsParsedAndTransformed() throws Exception {
        MIMEEntity xml = root.getFirstChildEntity().getFirstChildEntity();
        org.w3c.dom.Document dom = xml.parseXML(false);
        assertEquals("order", dom.getDocumentElement().getTagName());
        assertEquals(2, dom.getElementsByTagName("item").getLength());

        StringWriter result = new StringWriter();
        // The xsl sibling supplies the stylesheet as an InputSource, and the output goes to a
        // StringWriter through XSLTResultTarget.
        xml.transformXML(xml.getNextSibling().getInputSource(), new XSLTResultTarget(result));
        assertEquals("items: 2", result.toString());
    }

    /**
     * Joins type and subtype as they appear in a MIME header, so one comparison checks both.
     */
    private static String name(MIMEEntity entity) throws Exception {
        return entity.getContentType() + "/" + entity.getContentSubType();
    }
}
