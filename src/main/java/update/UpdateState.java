package update;

/**
 * Outcome of starting an in-app update, reported to analytics by ordinal (DispatchListener kind 2):
 * ACCEPTED and IN_PROGRESS log "Update_Start" as accepted, CANCELED logs "Update_Cancel", FAILED logs
 * "Update_Start" as not accepted. Keep the order.
 */
public enum UpdateState {
    ACCEPTED,
    IN_PROGRESS,
    CANCELED,
    FAILED
}
