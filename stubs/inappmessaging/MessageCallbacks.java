// Stand-in for FirebaseInAppMessagingDisplayCallbacks (served only from Google's Maven repository).
package inappmessaging;

import app.callbacks.DismissType;

public interface MessageCallbacks {
    void onDismissed(DismissType type);
}
