package model;

/** Vehicle class a tariff is for and a driver's vehicle has. */
public enum VehicleType {
    CAR,
    MINIVAN,
    VAN,
    MOTORBIKE,
    TRUCK
}
