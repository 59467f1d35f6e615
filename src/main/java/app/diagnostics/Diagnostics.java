package app.diagnostics;

import app.logging.Logger;

/** The logger of the app's diagnostic messages: the intents and actions the screens emit. */
public abstract class Diagnostics {
    public static final Logger LOG = Logger.forClass(Diagnostics.class);
}
