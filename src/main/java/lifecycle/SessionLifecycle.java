package lifecycle;

import model.DriverProfile;

/** What lives as long as the driver's session: the profile it was opened with; it formats distances by currency for the session. */
public final class SessionLifecycle extends formatting.CurrencyFormatter {
    public DriverProfile profile;
}
