package api;

/** The booking the in-app messages refer to: its order id and the booking's own data from the backend. */
public final class BookingData {
    public final String orderId;
    public final Object data;

    public BookingData(String orderId, Object data) {
        this.orderId = orderId;
        this.data = data;
    }
}
