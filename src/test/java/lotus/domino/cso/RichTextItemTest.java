/*
 * Tests RichTextItem against StandInServer document L1 in letters.db, whose database also holds a
 * view named All. Each test starts from a fresh item Body, then uses stored() to look at what the
 * server received for it. The tests cover text layout and its readers, doc links, styles, file
 * embedding including an empty file, and the error codes for bad arguments. They also cover the
 * protocol version check for embedding and the refusal of calls after recycle.
 */
package lotus.domino.cso;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.BufferedReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;
import java.util.Vector;

import lotus.domino.Database;
import lotus.domino.Document;
import lotus.domino.EmbeddedObject;
import lotus.domino.NotesException;
import lotus.domino.RichTextItem;
import lotus.domino.RichTextParagraphStyle;
import lotus.domino.RichTextStyle;
import lotus.domino.corba.RichTextParagraphStyleData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

public class RichTextItemTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInServer.Session server;

    private StandInServer.Database serverDb;

    private StandInServer.Document serverDoc;

    private Session session;

    private Database db;

    private Document doc;

    private RichTextItem body;

    @Before
    public void createItem() throws Exception {
        server = new StandInServer.Session();
        serverDb = new StandInServer.Database();
        serverDoc = new StandInServer.Document();
        server.databases.put("letters.db", serverDb);
        serverDb.documents.put("L1", serverDoc);
        serverDb.views.put("All", new StandInServer.View());
        session = new Session(server);
        db = session.getDatabase("", "letters.db");
        doc = db.getDocumentByUNID("L1");
        body = doc.createRichTextItem("Body");
    }

    /**
     * The server's side of Body, where appended links, styles and embedded files are recorded.
     */
    private StandInServer.RichTextItem stored() {
        return serverDoc.items.get("Body");
    }

    @Test
    public void textLayoutAndAppendedItemComeBack() throws Exception {
        body.appendText("Dear");
        body.addNewLine();
        body.addNewLine(2);
        body.addTab();
        body.addTab(2);
        body.appendText("you");
        body.addPageBreak();
        RichTextItem footer = doc.createRichTextItem("Footer");
        footer.appendText("Regards");
        body.appendRTItem(footer);

        // The expected text is Dear, then one plus two newlines, then one plus two tabs, then you,
        // a form feed for the page break, and the footer's text Regards appended with no
        // separator.
        String text = "Dear\n\n\n\t\t\tyou\fRegards";
        assertEquals(text, body.getFormattedText(false, 0, 0));
        // readLine splits only at the newlines, so the three newlines give Dear and two empty
        // lines, and the tabs and the form feed stay inside the last line.
        BufferedReader reader = new BufferedReader(body.getReader());
        assertEquals("Dear", reader.readLine());
        assertEquals("", reader.readLine());
        assertEquals("", reader.readLine());
        assertEquals("\t\t\tyou\fRegards", reader.readLine());
        assertEquals(text, new String(body.getInputStream().readAllBytes()));
    }

    @Test
    public void docLinksReachTheServerWithAliasAndComment() throws Exception {
        // Three overloads are used: document with alias and comment, database with alias only, and
        // view with neither; strings left out must reach the server as empty strings.
        body.appendDocLink(doc, "Letter", "this letter");
        body.appendDocLink(db, "Letters");
        body.appendDocLink(db.getView("All"));

        StandInServer.DocLink toDoc = stored().docLinks.get(0);
        StandInServer.DocLink toDb = stored().docLinks.get(1);
        StandInServer.DocLink toView = stored().docLinks.get(2);
        // assertSame requires that each link target is the server object itself and not an equal
        // copy.
        assertSame(serverDoc, toDoc.target());
        assertEquals("Letter", toDoc.alias());
        assertEquals("this letter", toDoc.comment());
        assertSame(serverDb, toDb.target());
        assertEquals("Letters", toDb.alias());
        assertEquals("", toDb.comment());
        assertSame(serverDb.views.get("All"), toView.target());
        assertEquals("", toView.alias());
    }

    @Test
    public void stylesSendTheirData() throws Exception {
        RichTextStyle bold = session.createRichTextStyle();
        bold.setBold(1);
        body.appendStyle(bold);
        RichTextParagraphStyle right = session.createRichTextParagraphStyle();
        right.setAlignment(1);
        body.appendParagraphStyle(right);
        RichTextParagraphStyle centred = session.createRichTextParagraphStyle();
        centred.setAlignment(3);
        // A page break with a style sends that style as the second paragraph style and still
        // writes a form feed into the text.
        body.addPageBreak(centred);

        assertEquals(1, stored().styles.get(0).bold);
        RichTextParagraphStyleData appended = stored().paragraphStyles.get(0);
        RichTextParagraphStyleData withBreak = stored().paragraphStyles.get(1);
        assertEquals(1, appended.alignment);
        assertEquals(3, withBreak.alignment);
        // A style with no tabs set still sends a non-null tab array.
        assertNotNull(appended.rttabs);
        assertEquals("\f", body.getFormattedText(false, 0, 0));
    }

    @Test
    public void embeddedFileArrivesWholeAndIsFound() throws Exception {
        // Seed 7 makes the bytes the same on every run, and comparing them whole catches any byte
        // lost or reordered on the way to the server.
        byte[] bytes = new byte[20000];
        new Random(7).nextBytes(bytes);
        Path file = folder.newFile("report.bin").toPath();
        Files.write(file, bytes);

        // The name given as the last argument is the one that getName and getEmbeddedObject use.
        EmbeddedObject embedded = body.embedObject(0, "", file.toString(), "report");
        assertEquals("report", embedded.getName());
        assertArrayEquals(bytes, stored().embedded.get("report").bytes);
        assertEquals(20000, body.getEmbeddedObject("report").getFileSize());
        Vector all = body.getEmbeddedObjects();
        assertEquals(1, all.size());
        assertEquals("report", ((EmbeddedObject) all.get(0)).getName());
        // An unknown name yields null and not an error.
        assertNull(body.getEmbeddedObject("other"));
    }

    @Test
    public void emptyFileIsStillEmbedded() throws Exception {
        String empty = folder.newFile("empty.txt").toString();
        // A zero-length file is still stored, with size 0.
        assertEquals(0, body.embedObject(0, "", empty, "empty").getFileSize());
        assertEquals(0, stored().embedded.get("empty").bytes.length);
    }

    @Test
    public void badArgumentsAreRefusedWithTheirCodes() {
        // Each bad call must throw a NotesException with its own id: 4239 for a null link target,
        // 4441 for a null rich text item, 4410 for a null paragraph style, 4399 for a negative
        // argument to getFormattedText, and 4067 for a missing file.
        assertRefused(4239, () -> body.appendDocLink((Document) null, "alias"));
        assertRefused(4441, () -> body.appendRTItem(null));
        assertRefused(4410, () -> body.addPageBreak(null));
        assertRefused(4399, () -> body.getFormattedText(false, -1, 0));
        assertRefused(4399, () -> body.getFormattedText(false, 0, -1));
        assertRefused(4067, () -> body.embedObject(0, "", folder.getRoot() + "/missing", "x"));
        // Refused calls must leave no link and no embedded file on the server.
        assertEquals(0, stored().docLinks.size() + stored().embedded.size());
    }

    @Test
    public void serverOlderThanProtocol15CannotEmbed() throws Exception {
        // With the minor protocol version set to 4, embedObject must fail with 4102, the id of
        // Session.notSupported, and send nothing.
        server.protocolMinor = 4;
        String file = folder.newFile("a.txt").toString();
        assertRefused(4102, () -> body.embedObject(0, "", file, "a"));
        assertEquals(0, stored().embedded.size());
    }

    @Test
    public void recycledObjectsRefuseCalls() throws Exception {
        // Recycling marks the object invalid in Base, so the next call that checks validity throws
        // 4100.
        body.recycle();
        assertRefused(4100, () -> body.appendText("more"));
        // The database refuses its own calls after recycle in the same way.
        db.recycle();
        assertRefused(4100, () -> db.getView("All"));
    }

    /**
     * Runs the call, requires a NotesException, and compares its id with the expected code.
     */
    private static void assertRefused(int code, ThrowingRunnable call) {
        assertEquals(code, assertThrows(NotesException.class, call).id);
    }
}
