package widget;

import android.app.Activity;
import android.view.View;

/**
 * Binds an ImageView.
 */
public class ImageWidget extends ViewWidget {
    public ImageWidget(Activity activity, int id) {
        super(activity, id);
    }

    /** Binds {@code view} itself, an image view made in code. */
    public ImageWidget(View view) {
        super(view);
    }

    /** The image view with {@code id} inside {@code parent}. */
    public ImageWidget(View parent, int id) {
        super(parent, id, 0);
    }

    public ImageWidget(View parent, int id, int defaults) {
        super(parent, id, defaults);
    }

    /** Set by the image loader once the image arrived (DispatchHolder kind 24 onSuccess). */
    public boolean imageLoaded;

    /** The image loader could not load the image: nothing is shown and it counts as not loaded. */
    public void onImageFailed() {
        imageLoaded = false;
        ((android.widget.ImageView) view).setImageDrawable(null);
    }

    /** Shows the image (none when null). */
    public void setImage(android.graphics.drawable.Drawable image) {
        ((android.widget.ImageView) view).setImageDrawable(image);
    }
}
