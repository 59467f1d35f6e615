package api;

/** Asks for a page of the driver's past orders: the generation wanted (-1 the newest). */
public final class OrdersRequest {
    public Long generation;
}
