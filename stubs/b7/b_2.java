// Stand-in for the Facebook SDK's Logger (com.facebook.internal.Logger, shrunk to b7.b_2): the SDK is
// not linked into this build. A logger writes at one Android log priority.
package b7;

public final class b_2 {
    /** The android.util.Log priority this logger writes at. */
    public final int priority;

    public b_2(int priority) {
        this.priority = priority;
    }
}
