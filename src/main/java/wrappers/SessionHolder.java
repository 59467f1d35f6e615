package wrappers;

/** Gives the order-details requests their runner. */
public final class SessionHolder {
    /** The registry.SessionRunner. */
    public final Object runner;

    public SessionHolder(Object runner) {
        this.runner = runner;
    }
}
