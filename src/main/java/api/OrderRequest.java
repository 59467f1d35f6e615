package api;

import model.Money;

/** Asks for one order by its id (the order screen's load, ScreenHost.loadOrder). */
public final class OrderRequest {
    public Money orderId;

    @Override
    public String toString() {
        return "OrderRequest(orderId=" + orderId + ")";
    }
}
