package app.platform;

import app.storage.PreferenceStore;

import com.lanviren.taxi.driver.DriverApp;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Keeps the latest timing update of the app (ServiceSupplier kind 1) and when it arrived, in the
 * preference store, so it outlives the process. updates is the subject it follows; each value goes
 * to record (ResultCallback kind 1).
 */
public final class TimingStore {
    static final String VALUE_KEY = "TIMING_STORE_LAST_VALUE";
    static final String TIME_KEY = "TIMING_STORE_LAST_TIME";

    public final DriverApp app;
    public final PreferenceStore preferences;
    public BehaviorSubject updates;

    public TimingStore(DriverApp app, PreferenceStore preferences) {
        this.app = app;
        this.preferences = preferences;
    }

    /** Stores the update and the time it arrived (ms since the epoch). */
    public void record(Object value) {
        preferences.put(VALUE_KEY, String.valueOf(value));
        preferences.put(TIME_KEY, Long.toString(System.currentTimeMillis()));
    }

    /** The latest update as stored, or null. */
    public String lastValue() {
        return preferences.get(VALUE_KEY);
    }

    /** When the latest update arrived (ms since the epoch), or 0 when none did. */
    public long lastUpdateTime() {
        String stored = preferences.get(TIME_KEY);
        try {
            return stored == null ? 0 : Long.parseLong(stored);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
