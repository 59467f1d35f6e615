// Stand-in for a Google Play services call-back binder (shrunk to s4.h_2): the service answers through
// it, completing the call's task: call 1 with status 0 for success, another status for failure.
package s4;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class h_2 extends Binder implements IInterface {
    public final TaskCompletionSource<Object> a;

    public h_2(TaskCompletionSource<?> source) {
        this.a = (TaskCompletionSource<Object>) source;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        int status = data.readInt();
        if (status == 0) {
            a.trySetResult(null);
        } else {
            a.trySetException(new IllegalStateException("Play services call failed with status " + status));
        }
        return true;
    }
}
