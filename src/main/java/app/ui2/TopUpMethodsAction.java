package app.ui2;

/** What the user does on the top-up methods screen. */
public enum TopUpMethodsAction {
    EXIT,
    SELECT_TOP_UP_METHOD
}
