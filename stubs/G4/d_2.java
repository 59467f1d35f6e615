// Stand-in for Google Maps' IPolylineDelegate proxy (shrunk to G4.d_2): a binder proxy of a polyline.
package G4;

import android.os.IBinder;

public class d_2 extends R4.h_2 implements f_2 {
    public final int kind;

    public d_2(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor);
        this.kind = kind;
    }
}
