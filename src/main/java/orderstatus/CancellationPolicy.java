package orderstatus;

import model.Amount;

import orders.Order;

/** Decides when cancelling an order needs the driver to confirm a fee. */
public final class CancellationPolicy {
    /** When the server says a fee applies and the order has a fee above zero. */
    public boolean requiresFeeConfirmation(Order order, boolean feeApplicable) {
        if (!feeApplicable || order == null) {
            return false;
        }
        Amount fee = order.getCancellationFee();
        return fee != null && fee.value != null && fee.value > 0L;
    }
}
