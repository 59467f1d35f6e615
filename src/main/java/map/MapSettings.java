package map;

/** How the trip's map starts: with traffic shown or not, and the camera mode it falls back to. */
public final class MapSettings {
    public final boolean trafficEnabled;
    public final int defaultCameraMode;

    public MapSettings(boolean trafficEnabled, int defaultCameraMode) {
        this.trafficEnabled = trafficEnabled;
        this.defaultCameraMode = defaultCameraMode;
    }
}
