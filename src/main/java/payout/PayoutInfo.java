package payout;

/** A payout row of the credit screen's history, the value of the row's KeyedValue. */
public interface PayoutInfo {
}
