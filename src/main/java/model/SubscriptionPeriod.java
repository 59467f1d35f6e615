package model;

/** One period of a subscription: its duration (ms), trip limit and price (null: none). */
public final class SubscriptionPeriod {
    public final long duration;
    public final Integer tripLimit;
    public final Amount price;

    public SubscriptionPeriod(long duration, Integer tripLimit, Amount price) {
        this.duration = duration;
        this.tripLimit = tripLimit;
        this.price = price;
    }
}
