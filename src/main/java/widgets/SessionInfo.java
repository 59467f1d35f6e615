package widgets;

/** The widget of a screen that shows the session (DriverEnterAmountActivity.sessionInfo), as ActivityFieldExtractor reads it. */
public interface SessionInfo {
}
