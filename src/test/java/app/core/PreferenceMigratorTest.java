package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.storage.PreferenceStore;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

/** A9.18: migrate() resets the wrapped store but carries the preserved keys (install id, night mode...) over. */
public class PreferenceMigratorTest {
    /** The wrapped store: migrate() drops every value, as a format reset does. */
    static final class MapStore implements PreferenceStore {
        final Map<String, String> values = new HashMap<>();
        public void put(String key, String value) { values.put(key, value); }
        public String get(String key) { return values.get(key); }
        public void remove(String key) { values.remove(key); }
        public void migrate() { values.clear(); }
    }

    @Test
    public void preservedKeysSurviveAndTheRestIsReset() {
        MapStore store = new MapStore();
        PreferenceMigrator migrator = new PreferenceMigrator(store);
        migrator.put("INSTALLATION_ID_TAG", "install-1");
        migrator.put("NIGHT_MODE_STATE_KEY", "dark");
        migrator.put("locationPolicyAccepted", "true");
        migrator.put("authToken", "secret");

        migrator.migrate();

        assertEquals("install-1", migrator.get("INSTALLATION_ID_TAG"));
        assertEquals("dark", migrator.get("NIGHT_MODE_STATE_KEY"));
        assertEquals("true", migrator.get("locationPolicyAccepted"));
        assertNull(migrator.get("authToken"));
    }
}
