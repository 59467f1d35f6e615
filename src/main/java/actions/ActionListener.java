package actions;

import android.widget.ImageView;

/**
 * An image that a view of a screen can show: a drawable of the app, a photo taken by the driver.
 */
public interface ActionListener {
    /** Shows this image in {@code view}. */
    void showIn(ImageView view);
}
