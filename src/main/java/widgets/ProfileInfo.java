package widgets;

/** The widget of a screen that shows profile details (AuthActivity, ChatActivity, DriverEnterAmountActivity), as ActivityFieldExtractor reads it. */
public interface ProfileInfo {
}
