package app.state;

/** States a relay hands out when it has none of its own. */
public enum StateDefaults implements StateSnapshot {
    /** No state: what an update that carries nothing maps to. */
    EMPTY
}
