package binding;

import android.widget.ImageView;

import java.util.function.Function;

/** An image of the view state (a profile photo, an icon button). */
public class ImageBinding extends ViewBinding {

    /** The image shown, or null for none. */
    public images.ProfileImage image;

    public ImageBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    /** Shows the image; null clears it. */
    public void setValue(images.ProfileImage image) {
        this.image = image;
        ImageView view = (ImageView) view();
        byte[] bytes = image == null ? null : image.bytes();
        if (bytes == null) {
            view.setImageDrawable(null);
        } else {
            view.setImageBitmap(android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
    }
}
