package app.progress;

/**
 * How far a task has come: steps done out of the steps in all (app.screens.ViewLookup kind 11
 * reads it from a ValueHolder).
 */
public final class ProgressCounter {
    public int done;
    public final int total;

    public ProgressCounter(int total) {
        this.total = total;
    }

}
