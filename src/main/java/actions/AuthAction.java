package actions;

/**
 * What the user does on the account operation screen (BrateTixPresenter kind 1): leave it, open
 * the recipient search, or start the operation chosen with one of the operation buttons.
 */
public enum AuthAction {
    EXIT,
    OPEN_RECIPIENT,
    PROCESS_CHOSEN_OPERATION
}
