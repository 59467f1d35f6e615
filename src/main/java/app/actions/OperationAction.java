package app.actions;

/** Requests of the account operation screen. */
public enum OperationAction {
    PROCESS_CHOSEN_OPERATION
}
