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
}
