// Stand-in for Google Maps' IPolylineDelegate (shrunk to G4.f_2): the polyline's remote side.
package G4;

import android.os.IInterface;

public interface f_2 extends IInterface {
}
