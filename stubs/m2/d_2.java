// Stand-in for androidx.savedstate's SavedStateRegistry (shrunk to m2.d_2): the providers whose state is
// kept under their keys when the owner is saved.
package m2;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class d_2 {
    private final Map<String, c_2> providers = new LinkedHashMap<>();

    /** Registers the provider under the key (registerSavedStateProvider); a key can be taken once. */
    public synchronized void c(String key, c_2 provider) {
        if (providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        providers.put(key, provider);
    }

    /** Every provider's state under its key (performSave). */
    public synchronized Bundle save() {
        Bundle out = new Bundle();
        for (Map.Entry<String, c_2> entry : providers.entrySet()) {
            out.putBundle(entry.getKey(), entry.getValue().a());
        }
        return out;
    }
}
