// Stand-in for AndroidX Activity's ActivityResultContracts.PickVisualMedia.VisualMediaType (androidx.activity,
// renamed media.MediaType): the kind of media a photo picker offers. AndroidX Activity comes only as an AAR.
package media;

public interface MediaType {
}
