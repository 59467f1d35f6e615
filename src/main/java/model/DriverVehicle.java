package model;

/** The vehicle the driver works with. */
public final class DriverVehicle {
    public VehicleType vehicleType;
    public String model;
    public String plate;
    public String color;
    public String label;
    public Integer passengers;
    public Integer year;
    public String imageId;
}
