// Stand-in for the Facebook SDK's FetchedAppSettings (com.facebook.internal; its shrunk name is not in the
// first commit): the settings the Graph API gives for an app. m is the MACA rule matching setting, n the
// protected mode standard parameters.
package E3;

import org.json.JSONArray;

public final class AppSettings {
    public final JSONArray m;
    public final JSONArray n;

    public AppSettings(JSONArray m, JSONArray n) {
        this.m = m;
        this.n = n;
    }
}
