// Stand-in for Google Analytics for Firebase's measurement host (app-measurement, shrunk to V4.t0_2):
// owns the measurement database. The library is served only inside Google Play services.
package V4;

public class t0_2 {
    private final MeasurementStore store = new MeasurementStore();

    /** The measurement database. */
    public MeasurementStore n() {
        return store;
    }
}
