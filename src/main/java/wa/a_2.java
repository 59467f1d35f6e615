package wa;

/** Keeps the driver's session (e) across screens; null until one is known. */
public final class a_2 {
    public volatile Session e;

    /** A session the backend gave: its id (a, positive once assigned) and its token. */
    public static final class Session {
        public final long a;
        public final String token;

        public Session(long a, String token) {
            this.a = a;
            this.token = token;
        }
    }
}
