// Stand-in for Firebase In-App Messaging's analytics events source (served only from Google's Maven
// repository): the emitter passed is subscribed to the app's analytics events.
package sources;

import emitters.EventEmitter;

public interface EmitterSource {
    void subscribeAnalytics(EventEmitter emitter);
}
