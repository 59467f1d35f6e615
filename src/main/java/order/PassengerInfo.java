package order;

import app.model.Location;

/** Who the passenger is for the trip: where they wait, and their profile (null when unknown). */
public final class PassengerInfo {
    public final Location location;
    public final Profile profile;

    public PassengerInfo(Location location, Profile profile) {
        this.location = location;
        this.profile = profile;
    }

    /** The passenger's profile: routeKey names the routes planned for the passenger's trip. */
    public static final class Profile {
        public final String routeKey;

        public Profile(String routeKey) {
            this.routeKey = routeKey;
        }
    }
}
