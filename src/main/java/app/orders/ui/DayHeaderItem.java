/*
 * List row heading one day of records. It keeps a day number and a record kind, and works out when
 * that day starts in local time. It is the same row only as a header with an equal day and kind,
 * and any two headers count as having equal content.
 */
package app.orders.ui;

import java.util.TimeZone;

import util.TimeSettings;

import records.RecordKind;

import listing.ListItem;

public final class DayHeaderItem implements ListItem {

    public final RecordKind kind;
    public final long dayIndex;

    public final long startMillis;

    public DayHeaderItem(RecordKind kind, long dayIndex) {
        this.kind = kind;
        this.dayIndex = dayIndex;

        long m = dayIndex * 86400000L;
        int flags = TimeSettings.flags;

        // start of the local day
        TimeZone timeZone = TimeZone.getDefault();

        // Taking the zone offset at UTC midnight away turns that instant into local midnight, e.g.
        // 3600000 ms earlier in UTC+1.
        m -= timeZone.getOffset(m);

        this.startMillis = m;
    }

    @Override
    public Object viewType() {
        return RowType.HEADER;
    }

    @Override
    public boolean sameContent(ListItem item) {
        return (item instanceof DayHeaderItem);
    }

    @Override
    public boolean sameItem(ListItem item) {
        if (!(item instanceof DayHeaderItem)) {
            return false;
        }
        DayHeaderItem i = (DayHeaderItem) item;
        return (dayIndex == i.dayIndex) && (kind == i.kind);
    }
}
