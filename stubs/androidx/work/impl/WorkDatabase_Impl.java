// Stand-in for WorkManager's Room-generated database (androidx.work:work-runtime, an AAR on Google's
// Maven repository only).
package androidx.work.impl;

public class WorkDatabase_Impl extends WorkDatabase {
    @Override
    public int version() {
        return 16;
    }
}
