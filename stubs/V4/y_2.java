// Stand-in for Google Analytics for Firebase's flags (app-measurement, shrunk to V4.y_2): each flag gives
// its default, as no remote configuration reaches this build. T0 lets trigger registration failures be
// told apart (retriable, backoff, drop); q0 is the longest retry delay in seconds.
package V4;

public final class y_2 {
    public static final Flag T0 = new Flag("measurement.rb.attribution.retry_disposition", Boolean.TRUE);
    public static final Flag q0 = new Flag("measurement.rb.attribution.max_retry_delay_seconds", 32);

    private y_2() {
    }

    public static final class Flag {
        public final String name;
        private final Object defaultValue;

        Flag(String name, Object defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        /** The flag's value; overrideValue is used when non-null. */
        public Object a(Object overrideValue) {
            return overrideValue != null ? overrideValue : defaultValue;
        }
    }
}
