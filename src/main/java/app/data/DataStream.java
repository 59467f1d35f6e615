package app.data;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.Icon;

/**
 * A widget binding that shows one value, whatever its kind (binding.TextBinding2 and
 * app.ui.binding.ImageBinding are ones): a text for a text widget, an icon or drawable for an image
 * widget, null clears it.
 */
public interface DataStream {

    View view();

    default void setValue(Object value) {
        View widget = view();
        Object shown = value instanceof Icon ? ((Icon) value).drawable : value;
        if (widget instanceof ImageView) {
            ((ImageView) widget).setImageDrawable((Drawable) shown);
        } else if (widget instanceof TextView) {
            ((TextView) widget).setText(shown == null ? null : shown.toString());
        } else if (shown == null || shown instanceof Drawable) {
            widget.setBackground((Drawable) shown);
        } else {
            throw new IllegalStateException("The widget " + widget + " shows neither text nor images");
        }
    }
}
