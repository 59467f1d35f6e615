package model;

/**
 * The driver's subscription: the current and the next period (null: none), when the current one
 * ends and the next starts (epoch ms), and the trips remaining (null: not counted).
 */
public class SubscriptionStatus {
    public final SubscriptionPeriod current;
    public final SubscriptionPeriod next;
    public final long startTime;
    public final Integer remaining;

    public SubscriptionStatus(SubscriptionPeriod current, SubscriptionPeriod next, long startTime, Integer remaining) {
        this.current = current;
        this.next = next;
        this.startTime = startTime;
        this.remaining = remaining;
    }
}
