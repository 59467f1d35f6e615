package jobs;

/** What a job of the pre-orders list is: an order assigned to the driver or an offer of one. */
public enum JobType implements records.RecordKind {
    ORDER,
    OFFER
}
