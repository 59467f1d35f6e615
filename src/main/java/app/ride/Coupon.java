package app.ride;

import model.Amount;

import java.util.Collection;

/**
 * A passenger's coupon: fixed discounts (one per currency in fixedDiscounts, or the single
 * fixedDiscount when there is no list), a percent discount as a fraction (0.15 is 15 %) and the
 * cap of the percent part.
 */
public final class Coupon {
    public String code;
    public Collection fixedDiscounts;
    public Amount fixedDiscount;
    public double percent;
    public Amount cap;
}
