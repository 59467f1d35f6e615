// Stand-in for a Google Play services measurement task (com.google.android.gms.internal.measurement),
// which no registry serves. Kind 2 registers an event listener's wrapper on the measurement client.
package com.google.android.gms.internal.measurement;

public final class o0_2 implements Runnable {
    public final k0_2 client;
    public final Object value;
    public final int kind;

    public o0_2(k0_2 client, Object value, int kind) {
        this.client = client;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                synchronized (client.listeners) {
                    client.listeners.add((j0_2) value);
                }
                return;
            default:
                throw new IllegalStateException("Unknown measurement task kind " + kind);
        }
    }
}
