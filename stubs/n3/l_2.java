// Stand-in for the image cropper's CropException.Cancellation (shrunk to n3.l_2): the driver left
// the crop screen without cropping.
package n3;

public final class l_2 extends Exception {
    public l_2() {
        super("crop: cancelled by the user");
    }
}
