// Stand-in for Crashlytics' breadcrumb receiver (firebase-crashlytics, an AAR on Google's Maven repository
// only): records the analytics events forwarded as breadcrumbs.
package breadcrumbs;

public interface EventSink {
    /** events may be null when the message had none. */
    void record(String events);
}
