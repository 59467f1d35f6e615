package images;

import icons.IconProvider;

/** Finds a screen's images by key among the app's drawables (ic_<key>, IconProvider). */
public final class ImageProvider {

    public final IconProvider icons;

    public ImageProvider(IconProvider icons) {
        this.icons = icons;
    }

    /** The image of the key; an empty key gives an image with no drawable. */
    public ImageRef get(String key) {
        return new ImageRef(key, key == null || key.isEmpty() ? null : icons.get(key));
    }
}
