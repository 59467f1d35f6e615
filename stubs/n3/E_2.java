// Stand-in for the image cropper's CropImageView.RequestSizeOptions (shrunk to n3.E_2): how the
// cropped image is fitted to the requested output size.
package n3;

public enum E_2 {
    NONE,
    SAMPLING,
    RESIZE_INSIDE,
    RESIZE_FIT,
    RESIZE_EXACT
}
