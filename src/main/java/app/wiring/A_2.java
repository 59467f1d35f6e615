package app.wiring;

import app.logging.Logger;
import o.j;

/**
 * The Remote Config fetch state: the client's holder (b), whether a fetch runs now and how the last
 * one ended. z8.y_2 keeps it up to date from the fetch's stream.
 */
public final class A_2 {
    public static final Logger LOGGER = Logger.forClass(A_2.class);

    /** The holder of the Remote Config client. */
    public final j b;
    public boolean fetching;
    /** The last fetch's failure, null after a success. */
    public Throwable lastError;
    /** Whether the last successful fetch changed the active values. */
    public boolean lastActivated;

    public A_2(j b) {
        this.b = b;
    }
}
