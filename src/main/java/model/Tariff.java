package model;

/** A tariff of the driver's profile: for one vehicle type, of one tariff type. */
public final class Tariff {
    public String id;
    public String name;
    public VehicleType vehicleType;
    public String tariffType;

    @Override
    public String toString() {
        return "Tariff(id=" + id + ", name=" + name + ", vehicleType=" + vehicleType + ", tariffType=" + tariffType + ")";
    }
}
