// Stand-in for Google Play services' Gservices content observer (com.google.android.gms.internal.measurement,
// shrunk to F0.d1_2): kind 1 asks the Gservices cache (H1_2) to reset on its next lookup when the
// provider's values change.
package F0;

import android.database.ContentObserver;

import com.google.android.gms.internal.measurement.H1_2;

public final class d1_2 extends ContentObserver {
    public final Object target;
    public final int kind;

    public d1_2(Object target, int kind) {
        super(null);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChange(boolean selfChange) {
        switch (kind) {
            case 1:
                ((H1_2) target).a.set(true);
                return;
            default:
                throw new IllegalStateException("Unknown observer kind " + kind);
        }
    }
}
