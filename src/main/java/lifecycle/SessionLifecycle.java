package lifecycle;

import model.DriverProfile;

/** What lives as long as the driver's session: the profile it was opened with. */
public final class SessionLifecycle {
    public DriverProfile profile;
}
