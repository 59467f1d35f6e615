package profiles;

/** A user's profile as the profile list keeps it: the profile's details travel with it. */
public final class UserProfile {
    public final Object details;

    public UserProfile(Object details) {
        this.details = details;
    }
}
