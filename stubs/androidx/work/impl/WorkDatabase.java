// Stand-in for WorkManager's Room database (androidx.work:work-runtime, an AAR on Google's Maven
// repository only); nothing of it is called here, only the type is named.
package androidx.work.impl;

public abstract class WorkDatabase {
    /** The schema version WorkManager's database is at. */
    public abstract int version();
}
