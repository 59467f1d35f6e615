package app.account.model;

/**
 * The widget of the sign-in status screen that shows the account's state. StateSelector picks it from the
 * activity's lazily made widgets; a screen's binding uses it as its widget.
 */
public interface AccountState {
}
