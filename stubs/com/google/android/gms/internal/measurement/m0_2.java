// Stand-in for a Google Play services measurement task (com.google.android.gms.internal.measurement),
// which no registry serves: logs an error of the measurement client, with an optional detail.
package com.google.android.gms.internal.measurement;

public final class m0_2 implements Runnable {
    public final k0_2 client;
    public final String message;
    public final Object detail;

    public m0_2(k0_2 client, String message, Object detail) {
        this.client = client;
        this.message = message;
        this.detail = detail;
    }

    @Override
    public void run() {
        client.recorded.add("error=" + message + (detail == null ? "" : ": " + detail));
    }
}
