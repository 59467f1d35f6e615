package images;

/** A profile photo the edit form shows: its bytes (storage.EncodedImage, as stored, picked or taken). */
public abstract class ProfileImage implements media.ImageRef {
}
