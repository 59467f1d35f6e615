package app.platform;

import android.widget.ImageView;

import actions.ActionListener;

/**
 * An image that is a drawable resource of the app.
 */
public final class IconResource implements ActionListener {
    public final int drawableId;

    public IconResource(int drawableId) {
        this.drawableId = drawableId;
    }

    @Override
    public void showIn(ImageView view) {
        view.setImageResource(drawableId);
    }
}
