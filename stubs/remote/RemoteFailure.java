// Stand-in for Google Play services' RuntimeRemoteException (not served by Maven Central): an unchecked
// wrapper of a failed binder call. Kind 7 wraps a RemoteException of a Maps SDK call.
package remote;

public class RemoteFailure extends RuntimeException {
    public final int kind;

    public RemoteFailure(int kind, Throwable cause) {
        super(cause);
        this.kind = kind;
    }
}
