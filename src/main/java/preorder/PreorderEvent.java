package preorder;

/** A preorder as a calendar entry: its name, pick-up address, start time (ms) and the driver's note. */
public final class PreorderEvent {
    public final String name;
    public final String address;
    public final long dateTime;
    /** May be null. */
    public final String note;

    public PreorderEvent(String name, String address, long dateTime, String note) {
        this.name = name;
        this.address = address;
        this.dateTime = dateTime;
        this.note = note;
    }
}
