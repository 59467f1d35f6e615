// Stand-in for the image cropper's CropImageView.CropShape (Android-Image-Cropper, shrunk to n3.x_2).
package n3;

public enum x_2 {
    RECTANGLE,
    OVAL
}
