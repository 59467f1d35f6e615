// Stand-in for the Maps SDK's binder proxies (Google Play services, not served by Maven Central): the
// proxy for a delegate living in another process, by kind. Kind 4 is the ICircleDelegate proxy.
package ipcmodel;

import android.os.IBinder;

import binder.BaseProxy;

public class GenericProxy extends BaseProxy implements CircleDelegate {
    public final int kind;

    public GenericProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor);
        this.kind = kind;
    }
}
