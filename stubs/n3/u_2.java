// Stand-in for the image cropper's CropImageOptions (shrunk to n3.u_2): only the options the app sets.
package n3;

import android.net.Uri;

public final class u_2 {
    /** The background colour around the crop window (ARGB). */
    public int b1 = 0x77000000;
    /** The crop window's minimum side, in dp. */
    public int f0 = 40;
    /** Whether the crop screen offers rotation. */
    public boolean N0 = true;
    /** The shape of the crop window. */
    public x_2 c = x_2.RECTANGLE;
    /** Whether the crop window keeps a fixed aspect ratio. */
    public boolean h0;
    /** The requested output width and height, in pixels (0: the cropped size). */
    public int G0;
    public int H0;
    /** How the output is fitted to G0 x H0. */
    public E_2 I0 = E_2.NONE;
    /** Where the cropped image is written, or null for the cropper's own file. */
    public Uri D0;
}
