package analytics;

import android.os.Bundle;

/** One analytics event being built: its name and the text parameters put so far. */
public final class AnalyticsEvent {
    public final String name;
    public final Bundle params = new Bundle();

    public AnalyticsEvent(String name) {
        this.name = name;
    }

    /** Puts the parameter; a later put of the same key replaces it. */
    public void put(String key, String value) {
        params.putString(key, value);
    }

    /** Puts the value under the key: an enum constant by its name, anything else by its text. */
    public void put(Object value, String key) {
        String text;
        if (value == null) {
            text = null;
        } else if (value instanceof Enum) {
            text = ((Enum<?>) value).name();
        } else {
            text = String.valueOf(value);
        }
        params.putString(key, text);
    }

    /** Sends the event with the parameters put so far. */
    public void send() {
        Analytics.send(name, params);
    }
}
