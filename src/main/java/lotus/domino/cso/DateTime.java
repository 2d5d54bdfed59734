package lotus.domino.cso;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Date;

import lotus.domino.NotesException;

/**
 * Client-side date and time, over the server's DateTime structure.
 */
public class DateTime extends Base implements lotus.domino.DateTime {

    private transient lotus.domino.corba.DateTime dateTimeData = null;

    DateTime(Session session, lotus.domino.corba.DateTime dateTimeData) {
        super(null, session);
        this.dateTimeData = dateTimeData;
    }

    lotus.domino.corba.DateTime getDateTimeData() {
        return dateTimeData;
    }

    /**
     * The instant this date and time stands for, taking its zone and daylight saving time into
     * account.
     */
    public Date toJavaDate() throws NotesException {
        checkValid();
        lotus.domino.corba.DateTime d = dateTimeData;
        int offsetMinutes = d.zone + (d.dst ? 60 : 0);
        LocalDateTime local = LocalDateTime.of(d.year, d.month, d.day, d.hour, d.minute, d.second,
                        d.hundredth * 10000000);
        return Date.from(local.toInstant(ZoneOffset.ofTotalSeconds(offsetMinutes * 60)));
    }
}
