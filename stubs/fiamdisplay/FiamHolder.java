// Stand-in for Firebase In-App Messaging display internals (served only from Google's Maven repository):
// the display with the message it shows, and the activity it shows it in.
package fiamdisplay;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class FiamHolder {
    /** FirebaseInAppMessagingDisplay: the message shown, its callbacks, and its view. */
    public static class Display {
        public Object currentMessage;
        public Object callbacks;
        public View messageView;

        /** Takes the message view off the activity's window, if it is there. */
        public void removeDisplayedView(Activity activity) {
            View view = messageView;
            if (view != null && view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            messageView = null;
        }
    }

    public final Display display;
    public final Activity activity;

    public FiamHolder(Display display, Activity activity) {
        this.display = display;
        this.activity = activity;
    }
}
