package app.events;

/**
 * How the driver goes on from the sign-in screen: with a saved profile or by signing up.
 */
public enum TimingStore {
    PROFILE_SELECTED,
    PUBLIC_SIGN_UP
}
