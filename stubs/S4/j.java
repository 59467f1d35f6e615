// Stand-in for Google Maps' Marker (shrunk to S4.j): holds its remote delegate.
package S4;

import android.os.IInterface;

public class j {
    public final IInterface a;

    public j(IInterface delegate) {
        this.a = delegate;
    }
}
