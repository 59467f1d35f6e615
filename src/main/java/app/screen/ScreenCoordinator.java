package app.screen;

import app.logging.Logger;

/**
 * Opens the pages of a flow through its components' navigator, logging each call it makes at
 * TRACE level in the form formatCall gives.
 */
public class ScreenCoordinator {
    public final Logger logger;
    public final ScreenComponents components;

    public ScreenCoordinator(Logger logger, ScreenComponents components) {
        this.logger = logger;
        this.components = components;
    }

    /** A call as the log shows it: {@code owner.method(arg1, arg2)}. */
    public static String formatCall(String owner, String method, Object... args) {
        StringBuilder text = new StringBuilder(owner).append('.').append(method).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                text.append(", ");
            }
            text.append(args[i]);
        }
        return text.append(')').toString();
    }
}
