package app.events;

/**
 * What the driver asked the home screen to do.
 */
public enum NavigationAction {
    EXIT,
    LOGOUT_ACCOUNT,
    COMPANY_SELECTED
}
