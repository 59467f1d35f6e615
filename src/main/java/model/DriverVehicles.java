package model;

import java.util.ArrayList;

/** The driver's vehicles, as the vehicles interactor publishes them. */
public final class DriverVehicles {
    /** The vehicles ({@link DriverVehicle}), in the server's order. */
    public final ArrayList vehicles;

    public DriverVehicles(ArrayList vehicles) {
        this.vehicles = vehicles;
    }
}
