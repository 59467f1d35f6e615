package app.ui.view;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.model.ScreenModel;
import binding.ViewBinding;

import java.util.function.Function;

/**
 * A component that shows one value: a text on a text view, an image (drawable, uri or avatar) on
 * an image view. The selector picks the widget from the host view.
 */
public class ValueView extends ViewBinding {

    /** The value last set, or null. */
    public Object value;

    public ValueView(ScreenModel owner, Function selector) {
        super(owner.state, selector);
    }

    /** Shows the value; null clears the text or image. */
    public void setValue(Object value) {
        this.value = value;
        View view = view();
        if (view instanceof ImageView) {
            ImageView image = (ImageView) view;
            if (value instanceof Drawable) {
                image.setImageDrawable((Drawable) value);
            } else if (value instanceof app.image.Avatar && ((app.image.Avatar) value).url.startsWith("data:")) {
                // A data URL (the Base64 image a profile keeps) is decoded here: an image view opens only files and content.
                String url = ((app.image.Avatar) value).url;
                byte[] bytes = android.util.Base64.decode(url.substring(url.indexOf(',') + 1), android.util.Base64.DEFAULT);
                image.setImageBitmap(android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            } else if (value instanceof app.image.Avatar) {
                image.setImageURI(Uri.parse(((app.image.Avatar) value).url));
            } else if (value instanceof Uri) {
                image.setImageURI((Uri) value);
            } else if (value instanceof Integer) {
                image.setImageResource((Integer) value);
            } else {
                image.setImageDrawable(null);
            }
        } else if (view instanceof TextView) {
            ((TextView) view).setText(value == null ? null : value.toString());
        }
    }

    /** The description accessibility services read for the widget. */
    public void setDescription(String description) {
        view().setContentDescription(description);
    }
}
