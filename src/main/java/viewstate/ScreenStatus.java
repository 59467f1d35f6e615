package viewstate;

/**
 * How a row or field is shown: normally, or marked as a success (for example, the selected entry).
 */
public enum ScreenStatus {
    NORMAL,
    SUCCESS
}
