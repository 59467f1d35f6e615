package images;

import android.graphics.drawable.Drawable;

/** An image by its key (PAYMENT_GOPAY), with its drawable, or none where the app has no such image. */
public final class ImageRef {

    public final String key;
    public final Drawable drawable;

    public ImageRef(String key, Drawable drawable) {
        this.key = key;
        this.drawable = drawable;
    }
}
