// Stand-in for Google Maps' polyline delegate stub class (shrunk to G4.e_2); b is its descriptor, read
// before the binder is wrapped.
package G4;

public final class e_2 {
    public static final String b = "com.google.android.gms.maps.model.internal.IPolylineDelegate";

    private e_2() {
    }
}
