package sc;

import android.app.Activity;

import widget.ButtonWidget;

/**
 * Binds a button of the location-access screen: taps go to the presenter's action consumer.
 */
public class LocationButtonView extends ButtonWidget {
    /** {@code defaults} is the default-argument mask of the Kotlin constructor. */
    public LocationButtonView(Activity activity, int id, int defaults) {
        super(activity, id);
    }
}
