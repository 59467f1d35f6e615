package widget;

/** The user's picture on a form: the image widget it is shown in. */
public class AvatarView {
    public final ImageWidget image;

    public AvatarView(ImageWidget image) {
        this.image = image;
    }
}
