package lotus.domino.corba;

/**
 * A date and time. month runs from 1 to 12 and hundredth counts hundredths of a second. zone is
 * the standard offset from UTC in minutes, east positive; dst is true while daylight saving time
 * is in effect, which adds one hour to that offset.
 */
public final class DateTime {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
    public int hundredth;
    public int zone;
    public boolean dst;
}
