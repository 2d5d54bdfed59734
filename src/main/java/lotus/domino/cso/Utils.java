package lotus.domino.cso;

import java.util.Vector;

import lotus.domino.JavaString;
import lotus.domino.NotesException;
import lotus.domino.corba.CollectionPos;
import lotus.domino.corba.IDocument;
import lotus.domino.corba.ItemValue;

public class Utils {
    // this class will contain all utility methods required to convert between
    // the CORBA and plain java methods, as they are required.

    // Take a java array of Strings and make a Vector out of them
    // Objects: String[] -- java string array [in]
    // Vector -- vector of the passed strings [out]
    // Exceptions: (none)
    //
    static Vector strArrayToVector(String[] theArray) {
        // A null array yields an empty Vector, never null. Capacity is preset to the array length,
        // so adding the elements does not grow the Vector.
        int arayLen = 0;
        if (theArray != null) arayLen = theArray.length;
        Vector theVect = new Vector(arayLen);
        for (int i = 0; i < arayLen; i++) {
            theVect.addElement(theArray[i]);
        }
        return theVect;
    }

    // Take a Vector of java Strings and return a String array
    // Objects: Vector -- vector of strings [in]
    // String[] -- java string array [out]
    // Exceptions: (none)
    //
    static String[] strVectorToArray(Vector theVect) {
        // A null Vector yields a zero-length array, never null. copyInto throws
        // ArrayStoreException if any element is not a String.
        int vectSize = 0;
        if (theVect != null) vectSize = theVect.size();
        String[] theArray = new String[vectSize];
        if (theVect != null) theVect.copyInto(theArray);
        return theArray;
    }

    // Take a java array of ints and make a Vector out of them
    // Objects: int[] -- java int array [in]
    // Vector -- vector of the passed ints [out]
    // Exceptions: (none)
    //
    static Vector intArrayToVector(int[] theArray) {
        int arayLen = 0;
        if (theArray != null) arayLen = theArray.length;
        Vector theVect = new Vector(arayLen);
        for (int i = 0; i < arayLen; i++) {
            theVect.addElement(new Integer(theArray[i]));
        }
        return theVect;
    }

    // Take a Vector of java Integers and return an int array
    // Objects: Vector -- vector of ints [in]
    // int[] -- java int array [out]
    // Exceptions: (none)
    //
    static int[] intVectorToArray(Vector theVect) {
        // Every element must be an Integer: any other type raises ClassCastException and a null
        // element raises NullPointerException. A null Vector yields an empty array.
        int vectSize = 0;
        if (theVect != null) vectSize = theVect.size();
        int[] theArray = new int[vectSize];
        for (int i = 0; i < vectSize; i++) {
            theArray[i] = ((Integer) theVect.elementAt(i)).intValue();
        }
        return theArray;
    }

    // Make deep copy of a DateTime struct
    // Objects: DateTime -- source DateTime [in]
    //			DateTime -- dest DateTime [out]
    // Exceptions: (none)
    static void copyDateTime(lotus.domino.corba.DateTime src, lotus.domino.corba.DateTime dst) {
        // Overwrites the fields of the existing dst rather than making a new object, so anyone
        // holding dst sees the new values. Both arguments must be non-null.
        dst.year = src.year;
        dst.month = src.month;
        dst.day = src.day;
        dst.hour = src.hour;
        dst.minute = src.minute;
        dst.second = src.second;
        dst.hundredth = src.hundredth;
        dst.zone = src.zone;
        dst.dst = src.dst;
        return;
    }

    // get the discriminated union of datatypes and the value associated
    // with the passed object.  If there are any invaid types, throw
    // an exception.  If this item is valid, but not used, pass a null value
    // Objects: Object -- a generic object -- could be a String, Number, Date, or Vector
    //			ItemValue -- ItemValue union for returning the type and value
    // Exceptions: NotesException -- thrown with invalid object type
    //
    static void buildItemValue(Object itemValue, ItemValue itemV) throws NotesException {
        // Null and an empty Vector both map to notUsed, so the receiver cannot tell them apart.
        if (itemValue == null) {
            itemV.notUsed(false);
        } else if (itemValue instanceof String) { // a string
            itemV.StringValue((String) itemValue);
        } else if (itemValue instanceof Number) { // a number
            // Every Number becomes a double, so a long above 2^53 loses precision. For example,
            // 9007199254740993 arrives as 9007199254740992.
            itemV.DoubleValue(((Number) itemValue).doubleValue());
        } else if (itemValue instanceof DateTime) { // a DateTime
            itemV.TimeObject(((DateTime) itemValue).getDateTimeData());
        } else if (itemValue instanceof DateRange) { // a DateRange
            itemV.RangeObject(((DateRange) itemValue).getDateRangeData());
        } else if (itemValue instanceof Item) { // an Item
            itemV.ItemObject(((Item) itemValue).getRItem(true));
        } else if (itemValue instanceof Vector) { // this is an array of Strings, Numbers, or Dates
            Vector v = (Vector) itemValue;
            int sz = v.size();
            if (sz == 0) {
                itemV.notUsed(false);
            } else { // look at the first element to figure out what we have
                // Only the first element picks the array type, and the rest must be the same kind.
                // Otherwise the copy raises ClassCastException or ArrayStoreException; for
                // example, ["a", 1] fails inside strVectorToArray.
                Object testvalue = v.elementAt(0);
                if (testvalue instanceof String) {
                    itemV.StringArray(strVectorToArray(v));
                } else if (testvalue instanceof Number) {
                    double[] theArray = new double[sz];
                    for (int i = 0; i < sz; i++)
                        theArray[i] = ((Number) v.elementAt(i)).doubleValue();
                    itemV.DoubleArray(theArray);
                } else if (testvalue instanceof DateTime) {
                    lotus.domino.corba.DateTime[] theArray = new lotus.domino.corba.DateTime[sz];
                    for (int i = 0; i < sz; i++)
                        theArray[i] = ((DateTime) v.elementAt(i)).getDateTimeData();
                    itemV.TimeArray(theArray);
                } else if ((testvalue instanceof Item) && (sz == 1)) {
                    itemV.ItemObject(((Item) testvalue).getRItem(true));
                } else {
                    throw new NotesException(4336, JavaString.getString("invalid_object_type"));
                }
            }
        } else if (itemValue instanceof String[]) {
            itemV.StringArray((String[]) itemValue);
        } else if (itemValue instanceof double[]) {
            itemV.DoubleArray((double[]) itemValue);
        } else if (itemValue instanceof int[]) {
            // ints widen to double without loss, since every int fits in a double's 53-bit
            // mantissa.
            int[] theInts = (int[]) itemValue;
            double[] theDoubles = new double[theInts.length];
            for (int i = 0; i < theInts.length; i++)
                theDoubles[i] = theInts[i];
            itemV.DoubleArray(theDoubles);
        } else if (itemValue instanceof lotus.domino.DateTime[]) {
            lotus.domino.DateTime[] theDates = (lotus.domino.DateTime[]) itemValue;
            lotus.domino.corba.DateTime[] theTimes = new lotus.domino.corba.DateTime[theDates.length];
            for (int i = 0; i < theDates.length; i++)
                theTimes[i] = ((DateTime) theDates[i]).getDateTimeData();
            itemV.TimeArray(theTimes);
        } else { // error -- this type can't be handled
            throw new NotesException(4336, JavaString.getString("invalid_object_type"));
        }
    }

    //  unpack an ItemValue into the proper instance type
    // Objects: ItemValue -- ItemValue union for returning the type and value [in]
    // NotesException -- thrown with invalid object type [exception]
    // Object -- a generic object -- could be a String, Number, Date, or Vector [out]
    // Exceptions: NotesException -- thrown with invalid object type
    //
    static Object unpackItemValue(Session s, ItemValue itemV) throws NotesException {
        // Numbers always come back as Double and multi-valued results as a Vector, even when the
        // Vector has one element. Discriminators other than 0 to 5 and 7 raise the exception.
        int vType = itemV.discriminator();
        Object retVal = null;
        switch (vType) {
            case 0: // unused
                retVal = null;
                break;
            case 1: // double
                retVal = new Double(itemV.DoubleValue());
                break;
            case 2: // double array
                double[] theVals = itemV.DoubleArray();
                Vector resVect = new Vector(theVals.length);
                for (int i = 0; i < theVals.length; i++) {
                    resVect.addElement(new Double(theVals[i]));
                }
                retVal = resVect;
                break;
            case 3: // string
                retVal = itemV.StringValue();
                break;
            case 4: // string array
                String[] theStrs = itemV.StringArray();
                retVal = strArrayToVector(theStrs);
                break;
            case 5: // time
                retVal = new DateTime(s, itemV.TimeObject());
                break;
            case 7: // time array
                lotus.domino.corba.DateTime[] theTimes = itemV.TimeArray();
                Vector resVect2 = new Vector(theTimes.length);
                for (int i = 0; i < theTimes.length; i++) {
                    resVect2.addElement(new DateTime(s, theTimes[i]));
                }
                retVal = resVect2;
                break;
            default: // error -- this type can't be handled
                throw new NotesException(4336, JavaString.getString("invalid_object_type"));
        }
        return retVal;
    }

    /**
     * Create a ViewEntry 
     */
    static ViewEntry mkViewEntry(View v, Object o, int tumbler, Document d) throws NotesException {
        // The position is a one-level tumbler holding only the given value, and the same pos
        // object is passed in both position arguments.
        CollectionPos pos = new CollectionPos();
        pos.tumbler = new int[1];
        pos.tumbler[0] = tumbler;
        IDocument doc = null;
        if (d != null)
            doc = d.getRDocument();
        lotus.domino.corba.ViewCache vc = v.rView.getViewEntries(pos, tumbler, (short) 0, 0, (short) 1, 1, 681147, false, pos, doc);
        // Only the first cached entry is used. An empty result gives null rather than an
        // exception.
        if (vc.numReturned == 0) {
            return null;
        } else {
            return new ViewEntry(o, vc.cache[0]);
        }
    }

    /**
     * Copies tumbler entries 0 through level inclusive, so level 2 copies three entries.
     * dest.tumbler must be at least level+1 long, and its entries above level are left as they
     * were.
     */
    static void copyPos(CollectionPos src, CollectionPos dest) {
        dest.level = src.level;
        dest.minLevel = src.minLevel;
        dest.maxLevel = src.maxLevel;
        for (int i = 0; i <= src.level; i++) {
            dest.tumbler[i] = src.tumbler[i];
        }
    }

}
