package widgets;

/** The widget of a screen that shows an action button (DriverCreditInfoActivity.topUpButton and transferButton), as ActivityFieldExtractor reads it. */
public interface SessionEvent {
}
