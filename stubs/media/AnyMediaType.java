// Stand-in for AndroidX Activity's PickVisualMedia.ImageAndVideo (androidx.activity, renamed
// media.AnyMediaType): the picker offers images and videos.
package media;

public final class AnyMediaType implements MediaType {
    public static final AnyMediaType INSTANCE = new AnyMediaType();

    private AnyMediaType() {
    }
}
