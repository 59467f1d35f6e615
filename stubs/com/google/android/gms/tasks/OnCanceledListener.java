// Stand-in for Google Play services Tasks (com.google.android.gms.tasks, an AAR on Google's repository only):
// Called when a task is canceled.
package com.google.android.gms.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
