// Stand-in for Google Play services' binder proxy base (com.google.android.gms.internal.maps.zza):
// it writes a call into a Parcel and sends it to the maps service. Play services is not served
// here; with no service bound, a call only recycles its parcel.
package ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteProxy {
    public final IBinder remote;
    public final String descriptor;

    protected RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    /** A parcel with the interface token written, ready for the call's arguments. */
    public Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends call number code with the data to the service (when one is bound), then recycles the parcels. */
    public void transact(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            if (remote != null) {
                remote.transact(code, data, reply, 0);
                reply.readException();
            }
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
