package orders;

import app.model.Location;

import model.DriverStatus;
import model.Money;

/** Another driver's position on the map; no status or no location means the driver left the map. */
public final class DriverLocation {
    public final Money driverId;
    public final DriverStatus status;
    public final Location location;

    public DriverLocation(Money driverId, DriverStatus status, Location location) {
        this.driverId = driverId;
        this.status = status;
        this.location = location;
    }
}
