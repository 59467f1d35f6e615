package signin;

import core.CallLogger;
import host.NavigatorHost;

/**
 * The sign-in flow's step that opens the sign-in status page (RoutedConsumer kind 27): it records
 * when and that the page was shown, and logs the call.
 */
public class SignInStatusStep {
    public final CallLogger callLogger;
    public final NavigatorHost navigatorHost;
    /** When the page was last opened (System.currentTimeMillis()), 0 before. */
    public long shownAt;
    public boolean shown;

    public SignInStatusStep(CallLogger callLogger, NavigatorHost navigatorHost) {
        this.callLogger = callLogger;
        this.navigatorHost = navigatorHost;
    }

    public NavigatorHost navigator() {
        return navigatorHost;
    }
}
