package app.ui.binding;

import binding.PresenterBase;

import java.util.function.Function;

/**
 * An image widget of the wallet's screens: it shows an icon (app.common.Icon), a drawable or a
 * profile image (binding.ImageBinding); null clears it.
 */
public class ImageBinding extends binding.ImageBinding implements app.data.DataStream {

    public ImageBinding(PresenterBase owner, Function selector) {
        super(owner, selector);
    }

    @Override
    public void setValue(Object value) {
        if (value instanceof images.ProfileImage) {
            setValue((images.ProfileImage) value);
        } else {
            app.data.DataStream.super.setValue(value);
        }
    }
}
