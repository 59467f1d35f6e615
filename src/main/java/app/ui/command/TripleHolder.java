package app.ui.command;

import domain.OrderStatus;

import model.Amount;

/**
 * Plain holder; none of the three fields is checked for null.
 */
public final class TripleHolder extends commands.TripNotice {
    public final OrderStatus header;
    public final Amount start;
    public final Amount end;

    /**
     * start and end share type Amount, so swapping arguments still compiles.
     */
    public TripleHolder(OrderStatus header, Amount start, Amount end) {
        this.header = header;
        this.start = start;
        this.end = end;
        // As the map page's trip notice (SHOW_ORDER_CANCELLED): a fee charged, else the plain notice.
        super(end != null ? Kind.CHARGED : Kind.DEFAULT, start, end);
    }
}
