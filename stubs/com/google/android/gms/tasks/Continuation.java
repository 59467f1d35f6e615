// Stand-in for Google Play services Tasks (com.google.android.gms.tasks, an AAR on Google's repository only):
// Maps a completed task to a value.
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
