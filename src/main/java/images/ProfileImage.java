package images;

/** A profile photo: where it is (a content or file uri). */
public final class ProfileImage {
    public final String uri;

    public ProfileImage(String uri) {
        this.uri = uri;
    }
}
