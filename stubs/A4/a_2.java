// Stand-in for Google Play services' binder proxy base (shrunk to A4.a_2): sends parcels to a remote
// service under its interface descriptor.
package A4;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class a_2 implements IInterface {
    private final IBinder remote;
    /** The service's interface descriptor. */
    public final String c;

    protected a_2(IBinder remote, String descriptor) {
        this.remote = remote;
        this.c = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** Sends the parcel as call {@code code}, without waiting for a reply, and recycles it. */
    public final void c(Parcel data, int code) throws RemoteException {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    /** The remote service's binder. */
    public IBinder getB() {
        return remote;
    }
}
