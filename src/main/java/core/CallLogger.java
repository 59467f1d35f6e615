package core;

import app.logging.Logger;

/**
 * Logs the calls a screen's view gets, as "Tag.method(arg, arg)" (RoutedConsumer kinds 27 and 28
 * log them at TRACE before the page opens).
 */
public final class CallLogger {
    public final Logger logger;

    public CallLogger(Logger logger) {
        this.logger = logger;
    }

    /** The call as text: tag, method and the arguments in order. */
    public static String format(String tag, String method, Object... args) {
        StringBuilder text = new StringBuilder(tag).append('.').append(method).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                text.append(", ");
            }
            text.append(args[i]);
        }
        return text.append(')').toString();
    }
}
