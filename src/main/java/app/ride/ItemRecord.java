package app.ride;

import app.domain.ChargeKind;
import app.domain.PercentAdjustment;

import model.Amount;

/** One additional charge worked out for a trip: its kind, the charged amount and its rule. */
public final class ItemRecord {
    public ChargeKind kind;
    public Amount amount;
    public PercentAdjustment adjustment;
    public String note;
}
