// Stand-in for Google Play services' telemetry service proxy (com.google.android.gms.common.internal.service,
// shrunk to p4.a_2): sends calls to IClientTelemetryService.
package p4;

import android.os.IBinder;

public final class a_2 extends A4.a_2 {
    public a_2(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
