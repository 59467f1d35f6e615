// Stand-in for the Facebook SDK's FeatureManager.Feature (com.facebook.internal, renamed features.Feature): the SDK features
// the app switches on.
package features;

public enum Feature {
    CrashShield,
    ThreadCheck
}
