package app.imagepicker;

import app.logging.Logger;

/** The log of the image picking (ImagePicker, PhotoSource), under the picker's old name. */
public final class ImageHelper {
    public static final Logger logger = Logger.forClass(ImageHelper.class);

    private ImageHelper() {
    }
}
