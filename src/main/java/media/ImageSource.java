package media;

/** Where a document or profile image is taken from. */
public enum ImageSource {
    CAMERA,
    GALLERY
}
