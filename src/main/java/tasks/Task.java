package tasks;

import callbacks.Callback;

/**
 * A task that holds its current state and can apply it again, with an optional callback run on
 * request.
 */
public abstract class Task {
    /** Run by the task's runners in mode 0; null when none is set. */
    public Callback callback;
    /** The state last applied. */
    public Object state;

    /** Applies the given state to what the task drives and keeps it as the current one. */
    public abstract void applyState(Object state);
}
