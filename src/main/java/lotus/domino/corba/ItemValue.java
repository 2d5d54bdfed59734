/*
 * Holds one item value of several kinds in a single Object, with discriminator recording which
 * setter ran last. Each setter stores the value and sets its code; each getter just casts the
 * field back, so reading a branch other than the one stored throws ClassCastException.
 */
package lotus.domino.corba;

/**
 * An item value: a union whose discriminator tells which branch it holds. 0 unused, 1 double,
 * 2 double array, 3 string, 4 string array, 5 time, 6 range, 7 time array, 8 item.
 */
public final class ItemValue {

    /**
     * Zero by default, so a new ItemValue reports the unused branch with a null value.
     */
    private short discriminator;

    /**
     * A double is stored boxed as a Double, and DoubleValue unboxes it again.
     */
    private Object value;

    public short discriminator() {
        return discriminator;
    }

    /**
     * Stores the given boolean as a Boolean and sets the code to 0.
     */
    public void notUsed(boolean value) {
        discriminator = 0;
        this.value = value;
    }

    public double DoubleValue() {
        return (Double) value;
    }

    public void DoubleValue(double value) {
        discriminator = 1;
        this.value = value;
    }

    public double[] DoubleArray() {
        return (double[]) value;
    }

    public void DoubleArray(double[] value) {
        discriminator = 2;
        this.value = value;
    }

    public String StringValue() {
        return (String) value;
    }

    public void StringValue(String value) {
        discriminator = 3;
        this.value = value;
    }

    public String[] StringArray() {
        return (String[]) value;
    }

    public void StringArray(String[] value) {
        discriminator = 4;
        this.value = value;
    }

    public DateTime TimeObject() {
        return (DateTime) value;
    }

    public void TimeObject(DateTime value) {
        discriminator = 5;
        this.value = value;
    }

    public void RangeObject(DateRange value) {
        discriminator = 6;
        this.value = value;
    }

    public DateTime[] TimeArray() {
        return (DateTime[]) value;
    }

    public void TimeArray(DateTime[] value) {
        discriminator = 7;
        this.value = value;
    }

    public void ItemObject(IItem value) {
        discriminator = 8;
        this.value = value;
    }
}
