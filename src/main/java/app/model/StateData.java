package app.model;

/**
 * The server's error code for an account or profile update that failed (app.ui.contract.StateBundle,
 * the onAccountError callbacks of the profile and vehicle screens). The contact settings screen
 * routes the message by the code's ordinal (0 to 19) to the phone, email or name field or to a
 * dialog; the first commit names no code, so none is declared here yet.
 */
public enum StateData {
}
