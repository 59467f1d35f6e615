package vehicles;

import java.util.List;

/** The vehicle the vehicle form shows: model, colour, year, plate, passenger seats, options and label. */
public final class VehicleData {
    public String model;
    public String color;
    public Integer year;
    public String plateNumber;
    public Integer passengerCount;
    public List options;
    public String label;
}
