// Stand-in for Google Maps' IUiSettingsDelegate proxy (shrunk to R4.e_2): a binder proxy (see h_2).
package R4;

import android.os.IBinder;

public class e_2 extends h_2 {
    public final int kind;

    public e_2(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor);
        this.kind = kind;
    }
}
