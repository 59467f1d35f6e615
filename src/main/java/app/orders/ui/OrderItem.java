/*
 * List row for one order or offer record. The constructor reads the deadline and day start from
 * the record as an OrderEntry, and formats the time left with a TimeLeftFormatter from the
 * factory. It also flags whether the record's day is today and whether an offer awaits a reply.
 * sameContent compares these fields, then re-formats the time left and stores it, so each
 * comparison refreshes the text that OrderListBinder later shows.
 */
package app.orders.ui;

import java.util.Objects;

import app.factory2.ObjectFactory;
import app.numberformat.TimeLeftFormatter;

import model.Money;

import util.Helpers;

import orders.Offer;
import records.OrderRecord;
import records.RecordKind;

import entries.OrderEntry;

import listing.ListItem;

public final class OrderItem implements ListItem {

    public final OrderRecord item;

    public final ObjectFactory formatterProvider;

    public final long deadline;

    public String timeLeft;

    public final boolean isToday;

    public final boolean awaitingReply;

    public OrderItem(OrderRecord item, ObjectFactory container) {
        this.item = item;
        this.formatterProvider = container;

        // The record must also be an OrderEntry, or this cast throws ClassCastException.
        long timestamp = ((OrderEntry) item).deadlineMillis();
        this.deadline = timestamp;

        Object value = container.get();
        TimeLeftFormatter f = (TimeLeftFormatter) value;

        // This span is negative once the deadline has passed, and the formatter receives it as it
        // is.
        long m = timestamp - System.currentTimeMillis();

        timeLeft = f.format(m);

        long todayMillis = ((OrderEntry) item).dayStart();
        long today = Helpers.todayMillis();

        // Requires exact millisecond equality between the record's day start and
        // Helpers.todayMillis().
        this.isToday = (todayMillis == today);

        // The && stops the Offer cast from running for records that are not offers.
        boolean awaitingReply = (item.kind() == RecordKind.OFFER) &&
                ((Offer) item).awaitingReply;

        this.awaitingReply = awaitingReply;
    }

    @Override
    public Object viewType() {
        return RowType.ITEM;
    }

    @Override
    public boolean sameContent(ListItem item) {
        if (!(item instanceof OrderItem)) {
            return false;
        }

        OrderItem entry = (OrderItem) item;

        OrderRecord record = this.item;

        RecordKind ourKind = record.kind();
        RecordKind theirKind = entry.item.kind();

        if (ourKind != theirKind) {
            return false;
        }

        long ourBillingCycle = this.deadline;
        long theirBillingCycle = entry.deadline;

        if (ourBillingCycle != theirBillingCycle) {
            return false;
        }

        if (isToday != entry.isToday) {
            return false;
        }

        if (awaitingReply != entry.awaitingReply) {
            return false;
        }

        // refreshes the cached remaining-time text as a side effect
        Object value = formatterProvider.get();
        TimeLeftFormatter f = (TimeLeftFormatter) value;

        long timestamp = this.deadline;

        String timeLeft = f.format(timestamp - System.currentTimeMillis());

        String me = this.timeLeft;

        // When the minute text ticks over, the row reports changed content even though nothing
        // else differs, so the list rebinds it with the new text.
        boolean same = me.equals(timeLeft);

        this.timeLeft = timeLeft;

        return same;
    }

    @Override
    public boolean sameItem(ListItem item) {
        if (item instanceof OrderItem) {
            Money key0 = this.item.getId();
            Money key1 = ((OrderItem) item).item.getId();
            Money empty = Money.EMPTY;

            // Identity is the record id alone; two null ids also match.
            return Objects.equals(key0, key1);
        }
        return false;
    }
}
