package api;

import model.CurrencyCode;
import model.Money;

/**
 * One entry of the driver's balance history as the server sends it: its id, the amount moved
 * (value and currency), the whole amount of the entry (fees included), its category and
 * direction, when it happened, the comment shown with it and the generation of the history page it
 * came with (a newer generation replaces the cached pages).
 *
 * app.numberformat.CaseMapper kinds 10 and 11 turn it into an app.orders.model.OrderKey.
 */
public final class TimingEntry {
    public Money money;
    /** The amount moved, in minor units. */
    public Long value;
    public CurrencyCode currency;
    /** The driver's balance after this entry, in minor units (the session's current amount, message 265). */
    public Long amount;
    /** The whole amount of the entry (fees included), in minor units; model.Amount(TimingEntry) reads it. */
    public Long totalValue;
    public CurrencyCode totalCurrency;
    public ChargeKind category;
    public BalanceDirection direction;
    /** Server time in ms. */
    public long timestamp;
    public String comment;
    /** The generation of the history this entry came with. */
    public Long generation;

    public TimingEntry() {
    }

    /** A separate entry with the same fields, so the session's cache is not changed by whoever reads it. */
    public final TimingEntry copy() {
        TimingEntry copy = new TimingEntry();
        copy.money = money;
        copy.value = value;
        copy.currency = currency;
        copy.amount = amount;
        copy.totalValue = totalValue;
        copy.totalCurrency = totalCurrency;
        copy.category = category;
        copy.direction = direction;
        copy.timestamp = timestamp;
        copy.comment = comment;
        copy.generation = generation;
        return copy;
    }
}
