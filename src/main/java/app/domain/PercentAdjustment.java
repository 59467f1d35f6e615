package app.domain;

import model.PaymentMethod;

/**
 * The size of an additional charge: a fixed amount in minor units plus a percent (0 to 100) of the
 * base amount, applied only for the given payment method, or for any method when it is null.
 */
public final class PercentAdjustment {
    public long fixedAmount;
    public double percent;
    public PaymentMethod paymentMethod;
}
