// Stand-in for a Google Play services measurement class (com.google.android.gms.internal.measurement),
// which no registry serves: wraps an app's event listener for the measurement service.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class j0_2 {
    public final Y5.e_2 listener;

    public j0_2(Y5.e_2 listener) {
        this.listener = listener;
    }

    public void onEvent(String origin, String name, Bundle params, long timestampMillis) {
        listener.onEvent(origin, name, params, timestampMillis);
    }
}
