// Stand-in for the Facebook SDK's FacebookSdk.isInitialized (com.facebook, renamed sdk.SdkState): the SDK is not linked
// into this build; it counts as initialized once the app exists and names a Facebook app id.
package sdk;

public final class SdkState {
    private SdkState() {
    }

    public static boolean isInitialized() {
        return Sdk.appId() != null;
    }
}
