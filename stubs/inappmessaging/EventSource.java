// Stand-in for Firebase In-App Messaging's AnalyticsEventsManager (served only from Google's Maven
// repository): the analytics connector it registers with and the handle of that registration.
package inappmessaging;

public class EventSource {
    /** Firebase's AnalyticsConnector: registers a listener for an origin, returns its handle. */
    public interface AnalyticsConnector {
        Object register(String origin, Object listener);
    }

    public final AnalyticsConnector analyticsConnector;
    /** The registration's handle; null until registered. */
    public Object listenerHandle;

    public EventSource(AnalyticsConnector analyticsConnector) {
        this.analyticsConnector = analyticsConnector;
    }
}
