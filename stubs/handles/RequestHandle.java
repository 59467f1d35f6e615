// Stand-in for a Play services pending request (not served by Maven Central): a request kept in
// PendingRequests.active under its key.
package handles;

public class RequestHandle {
    public final Object key;

    public RequestHandle(Object key) {
        this.key = key;
    }
}
