// Stand-in for the Facebook SDK's FeatureManager.Feature (com.facebook.internal, shrunk to E3.i_2): the
// features the instrumentation checks, each with the SDK's default.
package E3;

public enum i_2 {
    CrashReport(true),
    ErrorReport(true),
    AnrReport(true);

    public final boolean enabledByDefault;

    i_2(boolean enabledByDefault) {
        this.enabledByDefault = enabledByDefault;
    }
}
