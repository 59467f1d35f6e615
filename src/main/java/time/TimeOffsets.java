package time;

import java.time.Instant;
import java.time.ZoneId;
import java.util.TimeZone;

import model.SessionInfo;

/** Time-zone offsets between the driver's working zone and the device. */
public final class TimeOffsets {
    private TimeOffsets() {
    }

    /**
     * How far the driver's zone ({@code zoneId}, e.g. "Europe/Lisbon") is ahead of the device's zone
     * now, in milliseconds; 0 without a session or a zone, or for a zone id the device does not know.
     */
    public static long compute(SessionInfo session, String zoneId) {
        if (session == null || zoneId == null || zoneId.isEmpty()) {
            return 0L;
        }
        long now = System.currentTimeMillis();
        try {
            long zoneOffset = ZoneId.of(zoneId).getRules().getOffset(Instant.ofEpochMilli(now)).getTotalSeconds() * 1000L;
            return zoneOffset - TimeZone.getDefault().getOffset(now);
        } catch (java.time.DateTimeException e) {
            return 0L;
        }
    }
}
