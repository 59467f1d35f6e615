// Stand-in for the Facebook SDK's FeatureManager (com.facebook.internal, renamed features.FeatureRegistry): no gatekeepers
// are fetched from the Graph API in this build, so each feature has the SDK's default status, on.
package features;

public final class FeatureRegistry {
    private FeatureRegistry() {
    }

    public static boolean isEnabled(Feature feature) {
        switch (feature) {
            case CrashShield:
            case ThreadCheck:
                return true;
            default:
                throw new IllegalArgumentException("Unknown feature " + feature);
        }
    }
}
