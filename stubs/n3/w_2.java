// Stand-in for the image cropper's CropImageView.CropResult (shrunk to n3.w_2): the original image
// (a), the cropped image (b) and the error (c, null on success).
package n3;

import android.net.Uri;

public final class w_2 {
    public final Uri a;
    public final Uri b;
    public final Exception c;

    public w_2(Uri a, Uri b, Exception c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
