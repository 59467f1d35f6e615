package app.input;

/** How an input field looks: plain, or marked as holding an invalid value. */
public enum InputState {
    NORMAL,
    ERROR
}
