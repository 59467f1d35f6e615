package app.status;

/**
 * A chat message's delivery status by the name it is stored under: 1 SUCCESS (delivered), 2 FAILURE,
 * 3 SENDING. The stored-chat writer (app.orders.ValueMapper 19) writes these names.
 */
public final class DeliveryStatuses {
    public static final int SUCCESS = 1;
    public static final int FAILURE = 2;
    public static final int SENDING = 3;

    private DeliveryStatuses() {
    }

    /** The status code of a stored name; an unknown name is an error, as with Enum.valueOf. */
    public static int parse(String name) {
        if ("SUCCESS".equals(name)) {
            return SUCCESS;
        }
        if ("FAILURE".equals(name)) {
            return FAILURE;
        }
        if ("SENDING".equals(name)) {
            return SENDING;
        }
        throw new IllegalArgumentException("No delivery status " + name);
    }
}
