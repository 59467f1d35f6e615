// Stand-in for Google Maps' IProjectionDelegate proxy (shrunk to R4.d_2): a binder proxy (see h_2); kind is
// the proxy's R8 kind, kept as given.
package R4;

import android.os.IBinder;

public class d_2 extends h_2 {
    public final int kind;

    public d_2(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor);
        this.kind = kind;
    }
}
