package app.runtime;

/** Run-time metadata of an entry: its state code (PredicateFilter kind 17 keeps those in state 1). */
public final class Meta {
    public int state;
}
