package links;

import android.app.Activity;

import widget.ButtonWidget;

/**
 * A link that opens the support contact when tapped.
 */
public class SupportLink extends ButtonWidget {
    public SupportLink(Activity activity, int id) {
        super(activity, id);
    }
}
