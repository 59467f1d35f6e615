package orders;

/** Why an order was taken away from the driver: it was changed, or the dispatcher unassigned it. */
public enum CancelTarget {
    ORDER_MODIFIED,
    UNASSIGNED_BY_DISPATCHER
}
