package signals;

/** A value-less signal emitted on relays that only tell that something happened. */
public enum Signal {
    INSTANCE
}
