package app.ui2;

/** What the user does on the wallet's code screen. */
public enum DialogType {
    EXIT,
    CODE_CHANGED,
    SUBMIT
}
