package entries;

import records.OrderRecord;

import route.RoutePoint;

/**
 * The times, places and size of a record of the orders list, as the list's rows show them; the
 * record heads a new day of the list with its kind (orderGroup).
 */
public interface OrderEntry extends OrderRecord, app.orders.OrderGroupProvider {
    /** When the order is booked for (or the offer must be answered by), in epoch milliseconds. */
    long deadlineMillis();

    /** The start of the local day the deadline falls on, in epoch milliseconds. */
    default long dayStart() {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTimeInMillis(deadlineMillis());
        day.set(java.util.Calendar.HOUR_OF_DAY, 0);
        day.set(java.util.Calendar.MINUTE, 0);
        day.set(java.util.Calendar.SECOND, 0);
        day.set(java.util.Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    /** The zone's offset from UTC on the entry's day (ms): with dayStart() the local day's number, as DayHeaderItem numbers days. */
    default long createdMillis() {
        return java.util.TimeZone.getDefault().getOffset(dayStart());
    }

    /** Where the trip starts (the pickup). */
    RoutePoint ownerId();

    /** Where the trip ends, or null when it has no second point. */
    RoutePoint payerId();

    /** The number of the trip's points; a row shows how many there are beyond the first two. */
    int count();

    @Override
    default records.RecordKind orderGroup() {
        return kind();
    }
}
