package model;

/** One of the driver's orders in the driver's state: its id and the driver status it was given under. */
public final class OrderEntry {
    public final Money id;
    public final DriverStatusState status;

    public OrderEntry(Money id, DriverStatusState status) {
        this.id = id;
        this.status = status;
    }
}
