package records;

import model.Money;

/**
 * A row record of the orders list: one of the driver's orders or an offer (orders.Offer), with its
 * id. The list's rows (app.orders.ui.OrderItem) also read each record as an entries.OrderEntry.
 */
public interface OrderRecord extends jobs.Job {
    /** Whether the record is an order or an offer: its job type. */
    default RecordKind kind() {
        return type();
    }

    /** The record's id; rows with equal ids (two null ids too) stand for the same record. */
    Money getId();
}
