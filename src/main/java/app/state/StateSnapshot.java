package app.state;

/**
 * The state an entry of a registry holds: a registry compares the previous and the new snapshot
 * of an entry when it changes. A null snapshot means the entry has no state (removed).
 */
public interface StateSnapshot {
}
