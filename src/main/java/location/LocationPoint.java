package location;

/** One position fix: where, when (ms), how accurate (m), and whether a mock provider made it. */
public final class LocationPoint {
    public final double latitude;
    public final double longitude;
    public final long time;
    public final float accuracy;
    public final boolean mocked;

    public LocationPoint(double latitude, double longitude, long time, float accuracy, boolean mocked) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
        this.accuracy = accuracy;
        this.mocked = mocked;
    }
}
