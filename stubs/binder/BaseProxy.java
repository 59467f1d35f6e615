// Stand-in for Google Play services' base binder proxy (com.google.android.gms.internal's zza; Play
// services is not served by Maven Central): writes the interface token and makes a remote call.
package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A parcel for a call's arguments, starting with the interface token. */
    public Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Makes the call with the code and returns the reply (the caller recycles it); data is recycled. */
    public Parcel transact(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /** Same as obtainData. */
    public Parcel obtainRequest() {
        return obtainData();
    }

    /** Same as transact: the reply is returned and the caller recycles it. */
    public Parcel transactForReply(Parcel data, int code) throws RemoteException {
        return transact(data, code);
    }

    /** Makes the call with the code; only a remote exception is read from the reply, then both are recycled. */
    public void transactNoReply(Parcel data, int code) throws RemoteException {
        transact(data, code).recycle();
    }
}
