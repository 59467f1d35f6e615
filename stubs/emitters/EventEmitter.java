// Stand-in for Firebase In-App Messaging's analytics event listener (served only from Google's Maven
// repository): told of each analytics event name seen.
package emitters;

public interface EventEmitter {
    void onEvent(String eventName);
}
