package app.ui2;

/** What the user does on the wallet's result screen. */
public enum ResultAction {
    EXIT,
    ACTION
}
