// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase, not served by Maven Central):
// holds the measurement client its calls go to.
package com.google.firebase.analytics;

import com.google.android.gms.internal.measurement.k0_2;

public final class FirebaseAnalytics {
    public final k0_2 a;

    public FirebaseAnalytics(k0_2 client) {
        this.a = client;
    }
}
