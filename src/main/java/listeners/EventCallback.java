package listeners;

/** Takes a presenter's value once it is there. */
public interface EventCallback {
    void deliver(Object value);
}
