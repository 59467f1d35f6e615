package jobs;

/** An entry of the pre-orders list: an orders.Order (ORDER) or an orders.Offer (OFFER). */
public interface Job {
    JobType type();
}
