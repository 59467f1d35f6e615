// Stand-in for the image cropper's CropImageContractOptions (shrunk to n3.t_2): the image to crop
// and the crop options.
package n3;

import android.net.Uri;

public final class t_2 {
    public final Uri a;
    public final u_2 b;

    public t_2(Uri a, u_2 b) {
        this.a = a;
        this.b = b;
    }
}
