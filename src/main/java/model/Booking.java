package model;

/** One booking of the driver, as the booking store hands it on. */
public final class Booking implements app.data.DataEntry {
}
