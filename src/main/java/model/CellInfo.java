package model;

import java.util.List;

import protocol.Message;

/** Message 961: the map cell the driver is in. */
public final class CellInfo extends Message {
    public String cellId;
    public Integer demand;
    /** The order the sums are for; Money.EMPTY when they are the driver's own. */
    public Money orderId;
    /** The sums (model.Amount) shown for the cell. */
    public List amounts;

    @Override
    public int getId() {
        return 961;
    }
}
