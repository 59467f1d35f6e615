package widgets;

/** The widget of a screen that shows the contact step (AuthActivity.contactState), as ActivityFieldExtractor reads it. */
public interface ContactState {
}
