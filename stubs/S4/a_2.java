// Stand-in for Google Maps' AdvancedMarker (shrunk to S4.a_2): a marker (S4.j) made from options with f0 1.
package S4;

import android.os.IInterface;

public class a_2 extends j {
    public a_2(IInterface delegate) {
        super(delegate);
    }
}
