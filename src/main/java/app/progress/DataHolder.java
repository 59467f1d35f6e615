package app.progress;

/** The progress of the messages being sent (TaskRunnable 10 clears one). */
public final class DataHolder {
    public final ProgressTracker progress = new ProgressTracker();
}
