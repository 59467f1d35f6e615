package app.stats;

/**
 * The card scanner's configuration statistics sent with a scan (Stripe card scan's
 * ConfigurationStats): how many frames strict mode needs. Decoded by ConfigurationStatsSerializer.
 */
public final class ConfigurationStats {
    public final int strictModeFrames;

    public ConfigurationStats(int strictModeFrames) {
        this.strictModeFrames = strictModeFrames;
    }

    /**
     * The decoder's constructor: bit 0 of seen says strict_mode_frames was read. The field is
     * required, so a structure without it is refused.
     */
    public ConfigurationStats(int seen, int strictModeFrames) {
        if ((seen & 1) == 0) {
            throw new IllegalArgumentException("Field 'strict_mode_frames' is required for type with serial name "
                + "'com.stripe.android.stripecardscan.framework.api.dto.ConfigurationStats', but it was missing");
        }
        this.strictModeFrames = strictModeFrames;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConfigurationStats && ((ConfigurationStats) other).strictModeFrames == strictModeFrames;
    }

    @Override
    public int hashCode() {
        return strictModeFrames;
    }

    @Override
    public String toString() {
        return "ConfigurationStats(strictModeFrames=" + strictModeFrames + ")";
    }
}
