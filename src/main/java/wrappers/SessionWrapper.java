package wrappers;

/** Gives the order-info requests their runner. */
public final class SessionWrapper {
    /** The registry.SessionRunner. */
    public final Object runner;

    public SessionWrapper(Object runner) {
        this.runner = runner;
    }
}
