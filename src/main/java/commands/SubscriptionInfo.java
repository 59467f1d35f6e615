package commands;

import model.SubscriptionStatus;

/** What the subscription screen shows: the periods, and the trip counts of the current and next period (null: none). */
public final class SubscriptionInfo {
    public final SubscriptionStatus status;
    public final Integer currentCount;
    public final Integer nextCount;

    public SubscriptionInfo(SubscriptionStatus status, Integer currentCount, Integer nextCount) {
        this.status = status;
        this.currentCount = currentCount;
        this.nextCount = nextCount;
    }
}
