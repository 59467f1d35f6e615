package cancel;

import cancellation.CancellationListener;

/** The screen side of an order's cancel flow. */
public interface OrderActions extends CancellationListener {
    /** The fee the driver confirmed is no longer the order's fee. */
    void onAmountMismatch();
}
