package views;

import android.app.Activity;
import android.view.View;

import widget.TextWidget;

/**
 * Binds a text of a screen and the view shown beside it (an icon or a progress bar), which is shown
 * and hidden with the text.
 */
public class IconTextView extends TextWidget {
    /** The view beside the text; null when there is none. */
    public final View iconView;

    /** {@code defaults} is the default-argument mask of the Kotlin constructor. */
    public IconTextView(Activity activity, int id, Integer iconId, int defaults) {
        super(activity, id);
        this.iconView = iconId == null ? null : activity.findViewById(iconId);
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        if (iconView != null) {
            iconView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
