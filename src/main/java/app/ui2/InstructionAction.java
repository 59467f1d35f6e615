package app.ui2;

/** What the user does on the wallet's instruction screen. */
public enum InstructionAction {
    EXIT
}
