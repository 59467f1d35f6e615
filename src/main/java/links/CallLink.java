package links;

import android.app.Activity;

import widget.ButtonWidget;

/**
 * A link that calls a help line when tapped.
 */
public class CallLink extends ButtonWidget {
    public CallLink(Activity activity, int id) {
        super(activity, id);
    }
}
