/*
 * The library at work: the host's part sets up the stand-in server from stubs/, then a caller's
 * part goes through the public API from new Session(...) on and prints each result.
 */
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Comparator;

import lotus.domino.Database;
import lotus.domino.Document;
import lotus.domino.EmbeddedObject;
import lotus.domino.MIMEEntity;
import lotus.domino.NotesException;
import lotus.domino.Replication;
import lotus.domino.RichTextItem;
import lotus.domino.RichTextParagraphStyle;
import lotus.domino.RichTextStyle;
import lotus.domino.Session;
import lotus.domino.ViewColumn;
import lotus.domino.XSLTResultTarget;
import lotus.domino.corba.DBReplicationData;
import lotus.domino.corba.DateTime;
import lotus.domino.corba.ViewColumnData;

import standin.StandInServer;

/**
 * Runs as one main method: the StandInServer objects are filled directly first, then read and
 * changed only through the lotus.domino interfaces, and the last direct reads of sales show what
 * those calls left on the server side.
 */
public class Example {

    /**
     * A text-output stylesheet that matches a root order element and writes the text of each item
     * child followed by a semicolon, so applied to the order XML below it yields lamp;desk;.
     */
    static final String XSLT = "<xsl:stylesheet version='1.0'"
                    + " xmlns:xsl='http://www.w3.org/1999/XSL/Transform'>"
                    + "<xsl:output method='text'/><xsl:template match='/order'>"
                    + "<xsl:for-each select='item'><xsl:value-of select='.'/>;</xsl:for-each>"
                    + "</xsl:template></xsl:stylesheet>";

    public static void main(String[] args) throws Exception {
        // The host's part: a stand-in server holding one database.
        StandInServer.Session server = new StandInServer.Session();
        // The map key sales.db is the file name that getDatabase asks for below, with an empty
        // server name.
        StandInServer.Database sales = new StandInServer.Database();
        server.databases.put("sales.db", sales);
        StandInServer.Document order = new StandInServer.Document();
        // The root is multipart with three children in this order: XML, XSLT and plain text; the
        // navigation calls below depend on that order.
        order.mime = new StandInServer.MIMEEntity("multipart", "mixed",
                        "Content-Type: multipart/mixed; boundary=b1", "",
                        new StandInServer.MIMEEntity("text", "xml", "Content-Type: text/xml",
                                        "<order><item>lamp</item><item>desk</item></order>"),
                        new StandInServer.MIMEEntity("application", "xslt+xml",
                                        "Content-Type: application/xslt+xml", XSLT),
                        new StandInServer.MIMEEntity("text", "plain", "Content-Type: text/plain",
                                        "Deliver by Friday."));
        // UNID 0001 holds the MIME order, while 0002 starts empty and receives the rich text items
        // later on.
        sales.documents.put("0001", order);
        sales.documents.put("0002", new StandInServer.Document());
        StandInServer.View orders = new StandInServer.View();
        // The flag words go into ViewColumnData as given; the reflective dump at the end prints
        // what the ViewColumn getters make of them.
        orders.columns.add(column(1, "Customer", "customer", null, 0x401, 0x42));
        // No field name here, so column sets isField to false and the column carries a formula
        // instead.
        orders.columns.add(column(2, "Total", null, "@Sum(price)", 0x80, 0xC1));
        sales.views.put("Orders", orders);
        // settings is the server's own replication record, changed in place; the caller's part
        // reads these values back through Replication.
        DBReplicationData settings = sales.replication.settings;
        settings.lCutOffInterval = 90;
        settings.dtCutOffDate = new DateTime();
        settings.dtCutOffDate.year = 2026;
        settings.dtCutOffDate.month = 9;
        settings.dtCutOffDate.day = 18;
        settings.dtCutOffDate.hour = 8;
        // By the DateTime field rules, 60 is one hour east of UTC with dst false, so 8:00 local is
        // 07:00 UTC in the printed instant.
        settings.dtCutOffDate.zone = 60;
        settings.bIgnoreDeletes = true;
        settings.lPriority = 2;
        // One history entry, so the size printed after clearHistory shows whether that call
        // reached the server record.
        sales.replication.history.add("2026-12-01 from hub");

        // The caller's part.
        Session session = new lotus.domino.cso.Session(server);
        Database db = session.getDatabase("", "sales.db");
        Document doc = db.getDocumentByUNID("0001");

        // root is the multipart entity; its first child is the XML part, whose next sibling is the
        // XSLT part, and the next entity after that in document order is the plain text part.
        MIMEEntity root = doc.getMIMEEntity();
        MIMEEntity xml = root.getFirstChildEntity();
        MIMEEntity xsl = xml.getNextSibling();
        MIMEEntity text = xsl.getNextEntity();
        System.out.println("MIME root: " + root.getContentType() + "/" + root.getContentSubType()
                        + ", headers: " + root.getHeaders());
        System.out.println("plain part: " + text.getHeaders() + ", content: " + text.getContentAsText());
        // text is the last entity, so the final getNextEntity has nothing to move to; type prints
        // none when a step returns null.
        System.out.println("walk: first child " + type(xml) + ", next sibling " + type(xsl)
                        + ", next " + type(text) + ", previous " + type(text.getPrevEntity())
                        + ", previous sibling " + type(xsl.getPrevSibling()) + ", parent "
                        + type(text.getParentEntity()) + ", next after the last " + type(text.getNextEntity()));
        // false asks for a parse without validation; the XML part holds two item elements.
        org.w3c.dom.Document dom = xml.parseXML(false);
        System.out.println("parseXML: <" + dom.getDocumentElement().getTagName() + "> with "
                        + dom.getElementsByTagName("item").getLength() + " items");
        StringWriter out = new StringWriter();
        // getInputSource hands the stylesheet over as an org.xml.sax.InputSource, the type
        // Processor.process casts it to.
        xml.transformXML(xsl.getInputSource(), new XSLTResultTarget(out));
        System.out.println("transformXML: " + out);

        Replication replication = db.getReplicationInfo();
        System.out.println("replication: cutoff " + replication.getCutoffInterval() + " days, date "
                        + replication.getCutoffDate().toJavaDate().toInstant() + ", ignore deletes "
                        + replication.isIgnoreDeletes() + ", disabled " + replication.isDisabled()
                        + ", priority " + replication.getPriority());
        // Priority 3 and disabled are set before save, while setPriority(1) comes after it, so the
        // printout shows whether reset discards the unsaved change.
        replication.setPriority(3);
        replication.setDisabled(true);
        replication.save();
        replication.setPriority(1);
        replication.reset();
        // A second getReplicationInfo reads disabled apart from the local replication object.
        System.out.println("after save, change and reset: priority " + replication.getPriority()
                        + ", disabled " + db.getReplicationInfo().isDisabled());
        replication.clearHistory();
        System.out.println("history entries on the server after clearHistory: "
                        + sales.replication.history.size());

        Document letter = db.getDocumentByUNID("0002");
        RichTextItem body = letter.createRichTextItem("Body");
        body.appendText("Dear customer,");
        // Two new lines and then a tab come between the greeting and the next sentence.
        body.addNewLine(2);
        body.addTab();
        body.appendText("your order is on its way.");
        RichTextStyle bold = session.createRichTextStyle();
        bold.setBold(1);
        body.appendStyle(bold);
        RichTextParagraphStyle centred = session.createRichTextParagraphStyle();
        centred.setAlignment(3);
        body.appendParagraphStyle(centred);
        // getFormattedText later returns page breaks as form feeds, which the printout replaces
        // with a readable marker.
        body.addPageBreak(centred);
        // Three kinds of link target: a document with alias and comment, a database with alias
        // only, and a view with neither; the loop below prints what the server stored for each.
        body.appendDocLink(doc, "Order", "the order");
        body.appendDocLink(db, "Sales");
        body.appendDocLink(db.getView("Orders"));
        RichTextItem footer = letter.createRichTextItem("Footer");
        footer.appendText("Regards");
        body.appendRTItem(footer);
        // A temporary file of 20000 bytes, the size getFileSize reports if the whole file arrives;
        // deleteOnExit removes it when the JVM ends.
        Path file = Files.createTempFile("invoice", ".pdf");
        file.toFile().deleteOnExit();
        byte[] bytes = new byte[20000];
        Arrays.fill(bytes, (byte) 'x');
        Files.write(file, bytes);
        // Type 0 with an empty class name; the source is the file path, and invoice.pdf is the
        // name used for the lookup below.
        EmbeddedObject attached = body.embedObject(0, "", file.toString(), "invoice.pdf");
        System.out.println("embedded " + attached.getName() + ": "
                        + body.getEmbeddedObject("invoice.pdf").getFileSize() + " bytes; all: "
                        + body.getEmbeddedObjects().size() + " object(s)");
        // Reads the server's record of the Body item directly, bypassing the caller's interfaces.
        StandInServer.RichTextItem stored = sales.documents.get("0002").items.get("Body");
        System.out.println("server recorded bold " + stored.styles.get(0).bold + ", alignment "
                        + stored.paragraphStyles.get(0).alignment + ", doc links:");
        for (StandInServer.DocLink link : stored.docLinks)
            System.out.println("  " + link.target().getClass().getSimpleName() + " alias '"
                            + link.alias() + "' comment '" + link.comment() + "'");
        // tabStrip true and a line length of 12 wrap the text into short lines.
        System.out.println("rich text as formatted text, tabs stripped, lines of 12:\n"
                        + body.getFormattedText(true, 12, 0).replace("\f", "<page break>"));

        for (Object o : db.getView("Orders").getColumns()) {
            ViewColumn column = (ViewColumn) o;
            StringBuilder properties = new StringBuilder("column");
            // getMethods returns methods in no fixed order, so sorting by name keeps the printed
            // list stable; getParent, which returns the View, and recycle, which would end the
            // column, are skipped.
            Method[] getters = ViewColumn.class.getMethods();
            Arrays.sort(getters, Comparator.comparing(Method::getName));
            for (Method getter : getters) {
                if (getter.getParameterCount() == 0 && !getter.getName().equals("getParent")
                                && !getter.getName().equals("recycle"))
                    properties.append(' ').append(getter.getName()).append('=').append(getter.invoke(column));
            }
            System.out.println(properties);
        }

        // Base says a recycled object refuses further calls, so the appendText that follows throws
        // NotesException, and its id and message are printed.
        body.recycle();
        try {
            body.appendText("more");
        } catch (NotesException e) {
            System.out.println("after recycle: refused with " + e.id + " " + e.getMessage());
        }
    }

    static String type(MIMEEntity entity) throws NotesException {
        return (entity == null) ? "none" : entity.getContentType() + "/" + entity.getContentSubType();
    }

    /**
     * isField follows from whether a field name is given, and width is 10 plus the title length:
     * Customer gives 18 and Total gives 15.
     */
    static ViewColumnData column(int position, String title, String field, String formula,
                                 int flags1, int flags2) {
        ViewColumnData column = new ViewColumnData();
        column.position = position;
        column.title = title;
        column.fieldName = field;
        column.formula = formula;
        column.isField = (field != null);
        column.flags1 = flags1;
        column.flags2 = flags2;
        column.width = 10 + title.length();
        column.fontFace = "Sans";
        return column;
    }
}
