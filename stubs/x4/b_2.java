// Stand-in for Google Play services' IObjectWrapper (shrunk to x4.b_2): a camera update's remote object, sent
// as a binder.
package x4;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class b_2 extends Binder implements IInterface {
    public final Object wrapped;

    public b_2(Object wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
