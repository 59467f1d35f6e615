// Stand-in for Google Play services' ObjectWrapper (com.google.android.gms.dynamic; not served by Maven
// Central): passes a local object through a binder call as an interface.
package dynamic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class WrappedObject extends Binder implements IInterface {
    public final Object wrapped;

    public WrappedObject(Object wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** The wrapper a binder stands for; null for null. */
    public static WrappedObject asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        if (binder instanceof WrappedObject) {
            return (WrappedObject) binder;
        }
        throw new IllegalArgumentException("Not a local wrapper: " + binder);
    }

    /** The wrapped object; null for null. */
    public static Object unwrap(WrappedObject wrapper) {
        return wrapper == null ? null : wrapper.wrapped;
    }
}
