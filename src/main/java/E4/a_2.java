package E4;

import app.logging.Logger;

/** A request the code does not handle; the message pattern's "{}" placeholders take the arguments in order. */
public final class a_2 extends UnsupportedOperationException {
    public a_2(String pattern, Object... args) {
        super(Logger.format(pattern, args));
    }
}
