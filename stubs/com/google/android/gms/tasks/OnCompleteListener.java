// Stand-in for Google Play services Tasks (com.google.android.gms.tasks, an AAR on Google's repository only):
// Called once a task completes.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
