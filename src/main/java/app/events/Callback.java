package app.events;

/** Work run when a guarded update does not apply. */
public interface Callback {
    void invoke();
}
