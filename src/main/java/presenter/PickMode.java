package presenter;

/**
 * Where the profile and vehicle screens take a new image from: CAMERA (ordinal 0) takes a photo,
 * GALLERY picks a stored image.
 */
public enum PickMode {
    CAMERA,
    GALLERY
}
