package app.wiring;

/** Where the image picker takes an image from. */
public enum ImageSource {
    CAMERA,
    GALLERY
}
