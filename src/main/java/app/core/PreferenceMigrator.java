/*
 * Wraps another PreferenceStore and passes get, put and remove straight through to it. migrate
 * reads the current value of each key in a fixed set, lets the wrapped store run its own migrate,
 * then puts every saved value back, so those keys come out of the migration with their earlier
 * values.
 */
package app.core;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.storage.PreferenceStore;

public final class PreferenceMigrator implements PreferenceStore {
    public final PreferenceStore store;

    /**
     * Eleven key names whose values outlive migrate. HashSet iteration order is unspecified, which
     * does not matter here because each key is read and written back on its own.
     */
    public final HashSet preservedKeys = new HashSet<>(Arrays.asList(new String[]{"locationPolicyAccepted", "remoteConfigNeedFetch", "fallbackUrlsFromPushV2", "saved_places_tag", "SORTING_FILTER", "INSTALLATION_ID_TAG", "APPSFLYER_DEVICE_ID_TAG", "ADVERTISING_ID_TAG", "OS_VERSION_TAG", "NIGHT_MODE_STATE_KEY", "appsflyer_first_launch_tag"}));

    @Override
    public void put(String str, String str2) {
        this.store.put(str, str2);
    }

    public PreferenceMigrator(PreferenceStore preferenceStore) {
        this.store = preferenceStore;
    }

    // Keeps the values of the preserved keys across the reset of the wrapped store.
    @Override
    public void migrate() {
        // Snapshot taken before anything changes: each preserved key maps to whatever the wrapped
        // store's get returned for it.
        HashMap hashMap = new HashMap();
        Iterator it = this.preservedKeys.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            PreferenceStore preferenceStore = this.store;
            if (hasNext) {
                String str = (String) it.next();
                hashMap.put(str, preferenceStore.get(str));
            } else {
                // The wrapped migrate must run after the snapshot and before the write-back. In
                // the other order nothing would be restored, or migrate would overwrite the
                // restored keys.
                preferenceStore.migrate();
                for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                    preferenceStore.put((String) entry.getKey(), (String) entry.getValue());
                }
                return;
            }
        }
    }

    @Override
    public void remove(String str) {
        this.store.remove(str);
    }

    @Override
    public String get(String str) {
        return this.store.get(str);
    }
}
