package lotus.domino.cso;

/**
 * Client-side date range, over the server's DateRange structure.
 */
public class DateRange {

    private transient lotus.domino.corba.DateRange dateRangeData = null;

    DateRange(lotus.domino.corba.DateRange dateRangeData) {
        this.dateRangeData = dateRangeData;
    }

    lotus.domino.corba.DateRange getDateRangeData() {
        return dateRangeData;
    }
}
