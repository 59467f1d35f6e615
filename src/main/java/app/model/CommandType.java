package app.model;

/** The session commands without a payload, each with its protocol id. */
public enum CommandType {
    /** Closes the driver's current session (profile switch). */
    CLOSE_SESSION(131),
    /** Closes the session and its sign-in (logout). */
    CLOSE_AUTH(132);

    public final int id;

    CommandType(int id) {
        this.id = id;
    }
}
