package amount;

/** What the amount entered is for: a charge, or a refund. */
public enum AmountMode {
    CHARGE,
    REFUND
}
