package styles;

/** The tone a list row's status text is shown in: plain, success (green) or error (red). */
public enum StatusTone {
    NORMAL,
    SUCCESS,
    ERROR
}
