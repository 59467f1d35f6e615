// Stand-in for a Google Play services service proxy (shrunk to s4.f_2).
package s4;

import android.os.IBinder;

public final class f_2 extends A4.a_2 {
    public f_2(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
