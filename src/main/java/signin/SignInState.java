package signin;

/** The widget of the sign-in screen that shows the sign-in progress (AuthActivity.signInState). */
public interface SignInState {
}
