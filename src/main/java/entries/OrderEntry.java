package entries;

import model.Money;

import records.OrderRecord;

/**
 * The times, parties and size of a record of the orders list, as the list's rows show them.
 */
public interface OrderEntry extends OrderRecord {
    /** When the order must be taken (or the offer answered), in epoch milliseconds. */
    long deadlineMillis();

    /** The start of the local day the deadline falls on, in epoch milliseconds. */
    long dayStart();

    /** When the record was created, in epoch milliseconds. */
    long createdMillis();

    /** The id of the place the order starts at (the owner's location). */
    Money ownerId();

    /** The id of the payer's location; it may be unknown. */
    Money payerId();

    /** The record's count of items; a row shows how many there are beyond the first two. */
    int count();
}
