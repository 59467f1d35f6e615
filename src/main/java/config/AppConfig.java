package config;

/**
 * The app's configuration the screens read. limits() are the bounds of the search query: value(1)
 * the fewest characters a search needs, value(2) the most it takes.
 */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public final Limits limits = new Limits(new int[] {0, 3, 20});

    public static AppConfig get() {
        return INSTANCE;
    }

    public Limits limits() {
        return limits;
    }

    /** Numbered limits; index 0 is unused. */
    public static final class Limits {
        private final int[] values;

        public Limits(int[] values) {
            this.values = values.clone();
        }

        public int value(int index) {
            return values[index];
        }

        public void set(int index, int value) {
            values[index] = value;
        }
    }
}
