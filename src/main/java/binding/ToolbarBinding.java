package binding;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.Toolbar;

import java.util.function.Function;

/** A screen's toolbar: its navigation icon and the icon's tint. */
public class ToolbarBinding extends ViewBinding {

    public ToolbarBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    /** Shows the icon as the toolbar's navigation icon (or as the image of an image view). */
    public void setValue(Drawable icon) {
        android.view.View view = view();
        if (view instanceof Toolbar) {
            ((Toolbar) view).setNavigationIcon(icon);
        } else {
            ((ImageView) view).setImageDrawable(icon);
        }
    }

    /** Tints the icon with the color. */
    public void setTint(int color) {
        android.view.View view = view();
        Drawable icon = view instanceof Toolbar ? ((Toolbar) view).getNavigationIcon() : ((ImageView) view).getDrawable();
        if (icon != null) {
            icon.mutate().setTint(color);
        }
    }
}
