package app.account;

/**
 * A driver profile saved on the device, one of those the sign-in screen offers. Choosing one sends
 * AccountEvent(PROFILE_SELECTED, id) (app.screen2.EventMapper kind 7).
 */
public final class Profile {
    /** The profile's id, sent with the choice. */
    public final String id;

    public Profile(String id) {
        this.id = id;
    }
}
