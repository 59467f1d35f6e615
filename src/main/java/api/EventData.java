package api;

/** An event as the server describes it; payload is null when it carries none. */
public final class EventData {
    public final Object payload;

    public EventData(Object payload) {
        this.payload = payload;
    }
}
