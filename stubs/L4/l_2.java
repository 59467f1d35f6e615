// Stand-in for Google Play services' module-install status listener (shrunk to L4.l_2): the task it
// completes (a) and the client it unregisters from once the install is over (b).
package L4;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class l_2 {
    public final TaskCompletionSource<Boolean> a;
    public final Api b;

    public l_2(TaskCompletionSource<Boolean> completion, Api api) {
        this.a = completion;
        this.b = api;
    }

    /** The client (GoogleApi) the listener is registered with. */
    public interface Api {
        /** Unregisters the listener under its key (doUnregisterEventListener); methodKey names the call. */
        void c(Object listenerKey, int methodKey);
    }
}
