package app.ui2;

/** What the user does on the top-up status screen. */
public enum TopUpStatusAction {
    EXIT
}
