/*
 * Stand-in for the document server, a host program that cannot be had here: a plain in-memory
 * server behind the library's remote interfaces, for the example and the tests. It keeps real
 * state and computes its answers from its setup and from what the client sends.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lotus.domino.corba.CollectionPos;
import lotus.domino.corba.DBReplicationData;
import lotus.domino.corba.DateTime;
import lotus.domino.corba.EmbeddedData;
import lotus.domino.corba.IBase;
import lotus.domino.corba.IDatabase;
import lotus.domino.corba.IDocument;
import lotus.domino.corba.IEmbeddedObject;
import lotus.domino.corba.IMIMEEntity;
import lotus.domino.corba.IReplication;
import lotus.domino.corba.IRichTextItem;
import lotus.domino.corba.ISession;
import lotus.domino.corba.IView;
import lotus.domino.corba.ItemData;
import lotus.domino.corba.MIMEEntityData502;
import lotus.domino.corba.NameAndObject;
import lotus.domino.corba.RichTextParagraphStyleData;
import lotus.domino.corba.RichTextStyleData;
import lotus.domino.corba.ViewCache;
import lotus.domino.corba.ViewColumnData;
import lotus.domino.corba.ViewEntryData;

import org.omg.CORBA.IntHolder;

public class StandInServer {

    /** The server's session: databases by file name, and the protocol version it reports. */
    public static class Session implements ISession {
        public final Map<String, Database> databases = new HashMap<>();
        public int protocolMajor = 1;
        public int protocolMinor = 5;

        /**
         * The server name is ignored, and the file name alone picks a database, giving null when
         * none was set up under that name, whereas Domino's getDatabase looks for the file on the
         * named server.
         */
        public IDatabase getDatabase(String server, String file) {
            return databases.get(file);
        }

        public int getProtocolMajor() {
            return protocolMajor;
        }

        public int getProtocolMinor() {
            return protocolMinor;
        }
    }

    public static class Database implements IDatabase {
        public final Map<String, Document> documents = new HashMap<>();
        public final Map<String, View> views = new HashMap<>();
        public final Replication replication = new Replication();

        public IReplication getReplicationInfo() {
            return replication;
        }

        public IDocument getDocumentByUNID(String unid) {
            return documents.get(unid);
        }

        public IView getView(String name) {
            return views.get(name);
        }
    }

    /** The stored replication settings and the history of past replications. */
    public static class Replication implements IReplication {
        public DBReplicationData settings = new DBReplicationData();
        public final List<String> history = new ArrayList<>();

        public DBReplicationData reset() {
            return copy(settings);
        }

        public void save(DBReplicationData data) {
            settings = copy(data);
        }

        public void clearHistory() {
            history.clear();
        }

        private static DBReplicationData copy(DBReplicationData from) {
            DBReplicationData to = new DBReplicationData();
            to.lCutOffInterval = from.lCutOffInterval;
            to.dtCutOffDate = copy(from.dtCutOffDate);
            to.bDisabled = from.bDisabled;
            to.bIgnoreDeletes = from.bIgnoreDeletes;
            to.bCutOffDelete = from.bCutOffDelete;
            to.bAbstract = from.bAbstract;
            to.bIgnoreDestDeletes = from.bIgnoreDestDeletes;
            to.lPriority = from.lPriority;
            return to;
        }

        // the cutoff date goes by value too, so no later change on either side reaches the other
        private static DateTime copy(DateTime from) {
            if (from == null)
                return null;
            DateTime to = new DateTime();
            to.year = from.year;
            to.month = from.month;
            to.day = from.day;
            to.hour = from.hour;
            to.minute = from.minute;
            to.second = from.second;
            to.hundredth = from.hundredth;
            to.zone = from.zone;
            to.dst = from.dst;
            return to;
        }
    }

    /** A document: rich text items by name, and an optional MIME entity tree. */
    public static class Document implements IDocument {
        public final Map<String, RichTextItem> items = new HashMap<>();
        public MIMEEntity mime;

        public ItemData createRichTextItem(String name) {
            RichTextItem item = new RichTextItem();
            items.put(name, item);
            ItemData data = new ItemData();
            data.name = name;
            data.ItemObject = item;
            data.RTObject = item;
            return data;
        }

        public MIMEEntityData502 getMIMEEntity() {
            return (mime == null ? MIMEEntity.NOTHING : mime).Data502();
        }
    }

    /** A node of a MIME tree. NOTHING, with no type, stands where no entity lies. */
    public static class MIMEEntity implements IMIMEEntity {
        static final MIMEEntity NOTHING = new MIMEEntity(null, null, null, null);

        final String type, subType, headers, content;
        MIMEEntity parent;
        final List<MIMEEntity> children = new ArrayList<>();

        public MIMEEntity(String type, String subType, String headers, String content,
                          MIMEEntity... children) {
            this.type = type;
            this.subType = subType;
            this.headers = headers;
            this.content = content;
            for (MIMEEntity child : children) {
                child.parent = this;
                this.children.add(child);
            }
        }

        public String getContentAsText() {
            return content;
        }

        public MIMEEntityData502 Data502() {
            MIMEEntityData502 data = new MIMEEntityData502();
            data.MIMEObject = (type == null) ? null : this;
            data.contentType = type;
            data.contentSubType = subType;
            data.headers = headers;
            return data;
        }

        public IMIMEEntity getEntity(int whichEntity) {
            MIMEEntity found;
            switch (whichEntity) {
                case 1740: found = next(); break;
                case 1741: found = previous(); break;
                case 1742: found = sibling(1); break;
                case 1743: found = sibling(-1); break;
                case 1744: found = children.isEmpty() ? null : children.get(0); break;
                case 1745: found = parent; break;
                default: throw new IllegalArgumentException("direction " + whichEntity);
            }
            return (found == null) ? NOTHING : found;
        }

        private MIMEEntity sibling(int step) {
            if (parent == null)
                return null;
            int i = parent.children.indexOf(this) + step;
            return (i >= 0 && i < parent.children.size()) ? parent.children.get(i) : null;
        }

        // next in document order, depth first
        private MIMEEntity next() {
            if (!children.isEmpty())
                return children.get(0);
            for (MIMEEntity e = this; e != null; e = e.parent) {
                MIMEEntity after = e.sibling(1);
                if (after != null)
                    return after;
            }
            return null;
        }

        // previous in document order: the last descendant of the previous sibling, else the parent
        private MIMEEntity previous() {
            MIMEEntity before = sibling(-1);
            if (before == null)
                return parent;
            while (!before.children.isEmpty())
                before = before.children.get(before.children.size() - 1);
            return before;
        }
    }

    public record DocLink(IBase target, String alias, String comment) {
    }

    /**
     * A rich text item: its content in order, with "\n" for a new line, "\t" for a tab and "\f"
     * for a page break, and what it has been sent besides.
     */
    public static class RichTextItem implements IRichTextItem {
        public final StringBuilder content = new StringBuilder();
        public final List<DocLink> docLinks = new ArrayList<>();
        public final List<RichTextStyleData> styles = new ArrayList<>();
        public final List<RichTextParagraphStyleData> paragraphStyles = new ArrayList<>();
        public final Map<String, EmbeddedObject> embedded = new LinkedHashMap<>();
        private final Map<Integer, ByteArrayOutputStream> uploads = new HashMap<>();
        private int lastUpload = 0;

        /**
         * The paragraph flag is ignored, so a new paragraph and a plain line break both add only
         * "\n" characters here, whereas Domino starts a new paragraph when the flag is true.
         */
        public void addNewLine(int count, boolean paragraph) {
            content.append("\n".repeat(count));
        }

        public void addTab(int count) {
            content.append("\t".repeat(count));
        }

        public void addPageBreak(boolean defaultStyle, RichTextParagraphStyleData style) {
            appendParagraphStyle(style);
            content.append('\f');
        }

        public void appendDocLink(IBase target, String alias, String comment) {
            docLinks.add(new DocLink(target, alias, comment));
        }

        public void appendRTItem(IRichTextItem item) {
            content.append(((RichTextItem) item).content);
        }

        // styles are kept by value, so a style object that the client changes and sends again
        // leaves the earlier record as it was sent
        public void appendStyle(RichTextStyleData style) {
            // Only the bold setting is recorded, whereas a Domino rich text style also applies its
            // other settings, such as italic, font size and color.
            RichTextStyleData copy = new RichTextStyleData();
            copy.bold = style.bold;
            styles.add(copy);
        }

        public void appendParagraphStyle(RichTextParagraphStyleData style) {
            RichTextParagraphStyleData copy = new RichTextParagraphStyleData();
            copy.rttabs = style.rttabs.clone();
            copy.alignment = style.alignment;
            paragraphStyles.add(copy);
        }

        public void appendText(String text) {
            content.append(text);
        }

        // the first chunk, sent with upload 0, opens a new upload and numbers it
        public void putFile(byte[] data, IntHolder upload) {
            if (upload.value == 0)
                upload.value = ++lastUpload;
            uploads.computeIfAbsent(upload.value, k -> new ByteArrayOutputStream())
                            .writeBytes(data);
        }

        public EmbeddedData embedObject2(int type, String className, String source, String name,
                                         IntHolder upload) {
            EmbeddedData data = new EmbeddedData();
            data.name = name.isEmpty() ? new File(source).getName() : name;
            data.embedObject = new EmbeddedObject(uploads.remove(upload.value).toByteArray());
            embedded.put(data.name, (EmbeddedObject) data.embedObject);
            return data;
        }

        public EmbeddedData getEmbeddedObject(String name) {
            EmbeddedData data = new EmbeddedData();
            data.name = name;
            data.embedObject = embedded.get(name);
            return data;
        }

        public NameAndObject[] getEmbeddedObjects() {
            List<NameAndObject> all = new ArrayList<>();
            embedded.forEach((name, object) -> {
                NameAndObject pair = new NameAndObject();
                pair.name = name;
                pair.embedObject = object;
                all.add(pair);
            });
            return all.toArray(new NameAndObject[0]);
        }

        public String getFormattedText(boolean tabStrip, int lineLength, int maxLength) {
            StringBuilder text = new StringBuilder();
            int column = 0;
            for (char c : content.toString().toCharArray()) {
                if (tabStrip && c == '\t')
                    continue;
                if (lineLength > 0 && c != '\n' && column == lineLength) {
                    text.append('\n');
                    column = 0;
                }
                text.append(c);
                column = (c == '\n') ? 0 : column + 1;
            }
            if (maxLength > 0 && text.length() > maxLength)
                text.setLength(maxLength);
            return text.toString();
        }
    }

    public static class EmbeddedObject implements IEmbeddedObject {
        public final byte[] bytes;

        EmbeddedObject(byte[] bytes) {
            this.bytes = bytes;
        }

        public int getFileSize() {
            return bytes.length;
        }
    }

    /** A view: the column data given at setup. It holds no entries. */
    public static class View implements IView {
        public final List<ViewColumnData> columns = new ArrayList<>();

        public ViewColumnData[] getColumns() {
            return columns.toArray(new ViewColumnData[0]);
        }

        public ViewCache getViewEntries(CollectionPos pos, int tumbler, short navigator, int skip,
                                        short direction, int count, int flags, boolean refresh,
                                        CollectionPos outPos, IDocument doc) {
            ViewCache cache = new ViewCache();
            cache.cache = new ViewEntryData[0];
            return cache;
        }
    }
}
