package app.subjects;

/** A chat entry waiting to become active, kept under its id. */
public final class ChatEntry {
    public final Object id;

    public ChatEntry(Object id) {
        this.id = id;
    }
}
