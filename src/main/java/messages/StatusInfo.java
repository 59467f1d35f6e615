package messages;

/** The driver's work status as the server last gave it. */
public final class StatusInfo {
    public String status;
    public Long since;
}
