package tasks;

/**
 * The transactions screen's filter panel (TransactionsActivity's transactions_task_panel container).
 * app.orders.ValueMapper casts the value of the host's lazy view field to it.
 */
public interface TaskPanel {
}
