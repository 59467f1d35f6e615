package results;

import model.Amount;

/**
 * The answer to an order status update: whether it went through, and when it did not, whether a
 * cancellation fee applies and which.
 */
public final class StatusUpdateResult {
    public final boolean success;
    public final boolean feeApplicable;
    public final Amount fee;

    public StatusUpdateResult(boolean success, boolean feeApplicable, Amount fee) {
        this.success = success;
        this.feeApplicable = feeApplicable;
        this.fee = fee;
    }
}
