// Stand-in for the Facebook SDK's FeatureManager (com.facebook.internal, shrunk to E3.k): no app settings
// are fetched in this build (E3.q_2), so each feature has its default, unless switched here.
package E3;

import java.util.EnumMap;
import java.util.Map;

public final class k {
    private static final Map<i_2, Boolean> overrides = new EnumMap<>(i_2.class);

    private k() {
    }

    /** Tells the callback whether the feature is on (checkFeature). */
    public static void a(features.FeatureCallback callback, i_2 feature) {
        callback.setEnabled(b(feature));
    }

    /** Whether the feature is on (isEnabled). */
    public static synchronized boolean b(i_2 feature) {
        Boolean set = overrides.get(feature);
        return set != null ? set : feature.enabledByDefault;
    }

    /** Switches a feature on or off (as fetched settings would). */
    public static synchronized void set(i_2 feature, boolean enabled) {
        overrides.put(feature, enabled);
    }
}
