// Stand-in for Google Maps' listener binder stub (shrunk to Q4.e_2): wraps a local listener or callback so
// that it can be sent as a binder; the remote side's calls reach listener.
package Q4;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class e_2 extends Binder implements IInterface {
    public final Object listener;

    public e_2(Object listener) {
        this.listener = listener;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
