package calendarmodel;

/** An event to put into the device's calendar: a pre-order's title, pickup, note and start time. */
public final class CalendarEvent {
    public final String title;
    public final String location;
    public final String description;
    /** The start, in epoch milliseconds, or null when unknown. */
    public final Long startMillis;

    public CalendarEvent(String title, String location, String description, Long startMillis) {
        this.title = title;
        this.location = location;
        this.description = description;
        this.startMillis = startMillis;
    }
}
