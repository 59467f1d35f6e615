package profile;

import android.widget.ImageView;

import app.platform.Icon;

import binding.PresenterBase;
import binding.ViewBinding;

import java.util.function.Function;

/** The photo of an edit form; the placeholder shows while it has no image. */
public final class ImageViewBinding extends ViewBinding {
    public ImageViewBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    public void setPlaceholder(Icon placeholder) {
        ImageView image = (ImageView) view();
        if (image.getDrawable() == null && placeholder != null) {
            image.setImageDrawable(placeholder.drawable);
        }
    }
}
