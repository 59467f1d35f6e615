package messages;

import java.util.HashMap;

/**
 * The chat's unread flags, one relay per order (keyed by the order's id): each relay holds
 * whether the order's chat has a message the driver did not read (ValueMapper 15 makes them,
 * false at first).
 */
public final class MessageStore {
    private static final MessageStore SHARED = new MessageStore(new HashMap());

    public final HashMap orderSubjects;

    public MessageStore(HashMap orderSubjects) {
        this.orderSubjects = orderSubjects;
    }

    /** The app's store. */
    public static MessageStore shared() {
        return SHARED;
    }
}
