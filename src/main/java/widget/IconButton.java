package widget;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * An icon button (a screen's back arrow): icon, visibility and the description read to
 * accessibility services, applied to its ImageView when it has one.
 */
public class IconButton {
    public final ImageView view;
    public Drawable icon;
    public boolean visible = true;
    public CharSequence contentDescription;

    public IconButton(ImageView view) {
        this.view = view;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        if (view != null) {
            view.setImageDrawable(icon);
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setContentDescription(CharSequence description) {
        this.contentDescription = description;
        if (view != null) {
            view.setContentDescription(description);
        }
    }
}
