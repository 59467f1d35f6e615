package signals;

/** A value-less signal: emitting it asks the listeners to recompute (like Kotlin's Unit). */
public enum Trigger {
    INSTANCE
}
