package trips;

import java.text.DateFormat;
import java.util.Date;

/** The header of a day's trips: the local start of the day, shown as the date. */
public final class DayHeader {

    public final long dayStart;

    public DayHeader(long dayStart) {
        this.dayStart = dayStart;
    }

    @Override
    public String toString() {
        return DateFormat.getDateInstance(DateFormat.LONG).format(new Date(dayStart));
    }
}
