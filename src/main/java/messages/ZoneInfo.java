package messages;

/** The zone the driver works in. */
public final class ZoneInfo {
    public String id;
    public String name;
    public String timeZone;
}
