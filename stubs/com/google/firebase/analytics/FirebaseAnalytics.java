// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase, not served by Maven Central):
// holds the measurement client its calls go to; logged events are recorded on that client and handed to
// the event listeners registered on it.
package com.google.firebase.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.k0_2;

import java.util.TreeSet;
import java.util.concurrent.ExecutorService;

public final class FirebaseAnalytics {
    public final k0_2 a;
    /** The executor for the instance-id lookup, made on first use by the caller. */
    public ExecutorService b;

    public FirebaseAnalytics(k0_2 client) {
        this.a = client;
    }

    /** Records "event=NAME{key=value, ...}" (keys in order) on the measurement client. */
    public void logEvent(String name, Bundle params) {
        StringBuilder text = new StringBuilder("event=").append(name).append('{');
        if (params != null) {
            String separator = "";
            for (String key : new TreeSet<>(params.keySet())) {
                text.append(separator).append(key).append('=').append(params.get(key));
                separator = ", ";
            }
        }
        text.append('}');
        synchronized (a.recorded) {
            a.recorded.add(text.toString());
        }
        a.dispatchEvent(name, params);
    }
}
