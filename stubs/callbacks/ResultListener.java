// Stand-in for Firebase In-App Messaging's event-processed listener (served only from Google's Maven
// repository): told whether an analytics event was processed.
package callbacks;

public interface ResultListener {
    void onResult(boolean eventProcessed);
}
