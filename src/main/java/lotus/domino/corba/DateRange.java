package lotus.domino.corba;

/**
 * A range of dates as the server takes it in an item value.
 */
public final class DateRange {
}
