package widgets;

/** The widget of a screen that shows the phone number (AuthActivity.phoneState, ChatActivity.phoneState), as ActivityFieldExtractor reads it. */
public interface PhoneState {
}
