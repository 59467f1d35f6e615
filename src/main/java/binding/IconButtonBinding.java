package binding;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.function.Function;

/** An icon button of the view state (a screen's close button): its icon and its spoken description. */
public class IconButtonBinding extends ViewBinding {

    public IconButtonBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    /** Shows the icon; null clears it. */
    public void setValue(Drawable icon) {
        android.view.View view = view();
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(icon);
        } else {
            ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        }
    }

    public void setDescription(CharSequence description) {
        view().setContentDescription(description);
    }
}
