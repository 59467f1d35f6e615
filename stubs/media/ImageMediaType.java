// Stand-in for AndroidX Activity's PickVisualMedia.ImageOnly (androidx.activity, renamed
// media.ImageMediaType): the picker offers images only.
package media;

public final class ImageMediaType implements MediaType {
    public static final ImageMediaType INSTANCE = new ImageMediaType();

    private ImageMediaType() {
    }
}
