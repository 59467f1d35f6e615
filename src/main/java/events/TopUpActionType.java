package events;

/** What the wallet top-up screen asks; WalletTopUpPresenter switches on the ordinal. */
public enum TopUpActionType {
    CLOSE,
    CONFIRM_WITH_CVV,
    CONFIRM,
    OPEN_URL,
    DIALOG_CLOSED
}
