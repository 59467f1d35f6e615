// Stand-in for a Google Play services measurement task (com.google.android.gms.internal.measurement),
// which no registry serves. Kind 0 sets a user property on the measurement client.
package com.google.android.gms.internal.measurement;

public final class l0_2 implements Runnable {
    public final k0_2 client;
    /** Where the property comes from; null for the app. */
    public final String origin;
    public final String name;
    public final Object value;
    public final boolean setTimestamp;
    public final int kind;

    public l0_2(k0_2 client, String origin, String name, Object value, boolean setTimestamp, int kind) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.value = value;
        this.setTimestamp = setTimestamp;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                client.recorded.add("userProperty " + name + "=" + value);
                return;
            default:
                throw new IllegalStateException("Unknown measurement task kind " + kind);
        }
    }
}
