// Stand-in for the Google Play services measurement client (com.google.android.gms.internal.measurement),
// which no registry serves: it runs the analytics tasks it is handed, in order, on the caller's thread.
// There is no measurement service (h stays null), so event listeners are registered through a task (o0_2)
// and told of the events logged on this client.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class k0_2 {
    /** The log tag. */
    public final String a = "FA";
    /** The registered event listeners, each as a Pair(listener, wrapper). */
    public final List<Object> e = new ArrayList<>();
    /** The measurement service in Play services; none in this build. */
    public Service h;
    /** What the tasks run so far have set, in order (stand-in for the measurement service). */
    public final List<String> recorded = new ArrayList<>();
    /** The wrappers of the listeners told of logged events. */
    public final List<j0_2> listeners = new ArrayList<>();

    private String appInstanceId;

    /** The app instance id (Play services keeps one per install): made on first request, then kept. */
    public final synchronized String appInstanceId() {
        if (appInstanceId == null) {
            appInstanceId = java.util.UUID.randomUUID().toString().replace("-", "");
        }
        return appInstanceId;
    }

    public final void e(Runnable task) {
        task.run();
    }

    /** Tells the registered listeners of an event logged by the app. */
    public final void dispatchEvent(String name, Bundle params) {
        List<j0_2> toCall;
        synchronized (listeners) {
            toCall = new ArrayList<>(listeners);
        }
        long now = System.currentTimeMillis();
        for (j0_2 wrapper : toCall) {
            wrapper.onEvent("app", name, params, now);
        }
    }

    /** The measurement service's listener registration. */
    public interface Service {
        void registerOnMeasurementEventListener(j0_2 listener) throws RemoteException;
    }
}
