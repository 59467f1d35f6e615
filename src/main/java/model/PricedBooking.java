package model;

/** A booking with the key it is priced under. */
public final class PricedBooking {
    public final Money money;
    public final Booking booking;

    public PricedBooking(Money money, Booking booking) {
        this.money = money;
        this.booking = booking;
    }
}
