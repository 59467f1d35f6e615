package records;

/** What a row of the orders list stands for: one of the driver's orders, or an offer. */
public enum RecordKind {
    ORDER,
    OFFER
}
