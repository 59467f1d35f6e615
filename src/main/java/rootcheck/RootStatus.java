package rootcheck;

/** What the root check found, kept under IS_ROOTED_KEY. */
public enum RootStatus {
    ROOTED,
    NOT_ROOTED,
    /** The check did not finish in time. */
    UNKNOWN
}
