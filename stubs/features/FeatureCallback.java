// Stand-in for the Facebook SDK's FeatureManager.Callback (com.facebook.internal, renamed features.FeatureCallback): told
// whether a feature is on.
package features;

public interface FeatureCallback {
    void setEnabled(boolean enabled);
}
