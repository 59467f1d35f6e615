package auth;

import presentation.BindingView;

/**
 * The sign-in screen's view; ActivityFieldExtractor kinds 11 to 20 cast it to AuthActivity.
 */
public interface AuthHost extends BindingView {
}
