// Stand-in for Google Play services Tasks (com.google.android.gms.tasks, an AAR on Google's repository only):
// Called with the exception a task failed with.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
