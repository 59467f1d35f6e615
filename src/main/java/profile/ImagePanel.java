package profile;

/** The photo panel of an edit form (profile or vehicle): its image. */
public final class ImagePanel {
    public final ImageViewBinding imageView;

    public ImagePanel(ImageViewBinding imageView) {
        this.imageView = imageView;
    }
}
