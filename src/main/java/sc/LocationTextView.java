package sc;

import android.app.Activity;

import widget.TextWidget;

/**
 * Binds a text of the location-access screen (its title or its message).
 */
public class LocationTextView extends TextWidget {
    /** {@code defaults} is the default-argument mask of the Kotlin constructor. */
    public LocationTextView(Activity activity, int id, int defaults) {
        super(activity, id, defaults);
    }
}
