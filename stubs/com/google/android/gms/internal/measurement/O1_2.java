// Stand-in for Google Play services' Gservices lookups (com.google.android.gms.internal.measurement, shrunk
// to O1_2; Play services is not served by Maven Central): the lookup supplier, holding the context whose
// content resolver is queried.
package com.google.android.gms.internal.measurement;

import android.content.Context;

public final class O1_2 {
    public final Context b;

    public O1_2(Context context) {
        this.b = context;
    }
}
