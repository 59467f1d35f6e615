package app.order.ui;

/**
 * A marker of the order's route on the order details map: its kind (PICKUP_LOCATION,
 * MIDDLE_DROPOFF_LOCATION, FINAL_DROPOFF_LOCATION) and where it stands.
 */
public final class MapMarker {
    public final String type;
    public final double latitude;
    public final double longitude;

    public MapMarker(String type, double latitude, double longitude) {
        this.type = type;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return type + " " + latitude + "," + longitude;
    }
}
