// Stand-in for Google Play services Tasks (com.google.android.gms.tasks, an AAR on Google's repository only):
// completes the task it owns, once, with a result or an exception.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> owned = new Task<>();

    public TaskCompletionSource() {
    }

    public Task<TResult> getTask() {
        return owned;
    }

    /** Completes the task with the result; an already completed task throws IllegalStateException. */
    public void setResult(TResult result) {
        if (!owned.complete(result, null)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    /** Completes the task with the result unless it is already complete; true when it did. */
    public boolean trySetResult(TResult result) {
        return owned.complete(result, null);
    }

    /** Completes the task with the exception unless it is already complete; true when it did. */
    public boolean trySetException(Exception exception) {
        return owned.complete(null, exception);
    }
}
