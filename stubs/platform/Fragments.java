// Stand-in for the in-app messaging display's current-activity holder (Firebase In-App Messaging,
// served only from Google's Maven repository): the host in front, set as it resumes, cleared as it pauses.
package platform;

import androidx.fragment.app.E_2;

public final class Fragments {
    /** The host in front; null while none is. */
    public static volatile E_2 current;

    private Fragments() {
    }
}
