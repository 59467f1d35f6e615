// Stand-in for the Maps SDK's GoogleMap (Google Play services, not served by Maven Central): the map a
// fragment or view hands out, talking to the map renderer through its binder delegate.
package mapview;

import android.os.IInterface;

public class MapHandle {
    /** The renderer's IGoogleMapDelegate. */
    public final IInterface delegate;

    public MapHandle(IInterface delegate) {
        this.delegate = delegate;
    }
}
