package app.domain;

import app.ride.Coupon;
import app.ride.Taximeter;

import model.CurrencyCode;

/**
 * A trip to be priced: the currency of its price, its taximeter readings and the passenger's
 * coupon, if any.
 */
public final class Trip {
    public CurrencyCode currency;
    public Taximeter taximeter;
    public Coupon coupon;
}
