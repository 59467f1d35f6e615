package signals;

/** A tick asking its subscribers to read the session's state again; it carries nothing. */
public enum SyncSignal {
    INSTANCE
}
