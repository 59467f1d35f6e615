package E4;

import app.logging.Logger;

/** A request the code does not handle; the message pattern's "{}" placeholders take the arguments in order. */
public final class a_2 extends UnsupportedOperationException {
    public a_2(String pattern, Object... args) {
        super(Logger.format(pattern, args));
    }

    /** A failed save of the value (its stored form could not be made), with the cause. */
    public a_2(Object value, Throwable cause) {
        super("Could not save " + value, cause);
    }

    /** A failed remote call (kind 7: the map service's RemoteException), with the cause. */
    public a_2(int kind, Throwable cause) {
        super("Remote call failed (kind " + kind + ")", cause);
    }
}
