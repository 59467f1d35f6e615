package app.images;

import android.widget.ImageView;

/** Where an image shown in a list row (an avatar, for one) comes from; it puts itself in a view. */
public interface ImageSource {
    /** Shows the image in {@code view}. */
    void showIn(ImageView view);
}
