// Stand-in for Google Analytics for Firebase's app-measurement service (shrunk to V4.K1_2): Z its host (null
// until it is bound), zzl() the scheduler its work runs on.
package V4;

public class K1_2 {
    public t0_2 Z;
    private final MeasurementScheduler scheduler = new MeasurementScheduler();

    public K1_2(t0_2 host) {
        this.Z = host;
    }

    public MeasurementScheduler zzl() {
        return scheduler;
    }
}
