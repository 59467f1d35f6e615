package domain;

/** Where a payout (or the review of the driver's payout account) stands; PAID and REJECTED are final. */
public enum PayoutStatus {
    PENDING,
    IN_REVIEW,
    PAID,
    REJECTED
}
