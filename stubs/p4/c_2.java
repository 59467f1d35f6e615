// Stand-in for Google Play services' telemetry client (com.google.android.gms.common.internal.service,
// shrunk to p4.c_2): a client whose service is the telemetry proxy p4.a_2.
package p4;

import android.os.IInterface;

public final class c_2 extends n4.e_2 {
    private final a_2 service;

    public c_2(a_2 service) {
        this.service = service;
    }

    @Override
    public IInterface t() {
        return service;
    }
}
