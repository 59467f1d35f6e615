// Stand-in for Firebase Crashlytics' StackTraceTrimmingStrategy (shrunk to p6.a_2): g gives a trace cut to
// the strategy's size.
package p6;

public interface a_2 {
    StackTraceElement[] g(StackTraceElement[] stackTrace);
}
