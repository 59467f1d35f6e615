// Stand-in for a Google Play services measurement task (com.google.android.gms.internal.measurement),
// which no registry serves. Kind 0 sets the user id on the measurement client.
package com.google.android.gms.internal.measurement;

public final class p0_2 implements Runnable {
    public final k0_2 client;
    public final String value;
    public final int kind;

    public p0_2(k0_2 client, String value, int kind) {
        this.client = client;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                client.recorded.add("userId=" + value);
                return;
            default:
                throw new IllegalStateException("Unknown measurement task kind " + kind);
        }
    }
}
