package login;

/** The widget of the sign-in screen that shows the login step (AuthActivity.loginState). */
public interface LoginState {
}
