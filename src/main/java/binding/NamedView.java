package binding;

import android.app.Activity;

/**
 * Picks a widget of the host activity by its view id's resource name ("back_button" for
 * R.id.back_button), so a screen's selectors name the widgets of whichever layout the host shows.
 */
public final class NamedView {
    private NamedView() {
    }

    public static Object find(Object host, String name) {
        Activity activity = (Activity) host;
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        Object view = id == 0 ? null : activity.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("No view " + name + " in " + activity);
        }
        return view;
    }
}
