package tasks;

/**
 * The widget of a screen that shows the progress of a running task. StateSelector picks it from the
 * activity's lazily made widgets; a screen's binding uses it as its widget.
 */
public interface TaskState {
}
