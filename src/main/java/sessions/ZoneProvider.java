package sessions;

import java.util.TimeZone;

/** The device's current time zone (read each time, so a zone change is seen). */
public final class ZoneProvider {
    public TimeZone current() {
        return TimeZone.getDefault();
    }
}
