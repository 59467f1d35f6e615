package app.result;

/** The result of a step that yields nothing but its completion. */
public enum EmptyResult {
    INSTANCE
}
