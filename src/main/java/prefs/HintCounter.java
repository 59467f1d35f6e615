package prefs;

import app.prefs.PreferenceStore;

/** How often each onboarding hint was seen, kept in the reactive preferences as a decimal string. */
public final class HintCounter {
    public final PreferenceStore store;

    public HintCounter(PreferenceStore store) {
        this.store = store;
    }

    /** How many times the hint under {@code key} was counted; 0 when never or unreadable. */
    public int count(String key) {
        String value = store.preferences.shared.getString(key, null);
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
