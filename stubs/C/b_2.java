// Stand-in for CameraX's AndroidImageProxy (androidx.camera.core, shrunk to C.b_2): an ImageProxy over a
// platform Image.
package C;

import android.media.Image;

public final class b_2 implements V_2 {
    public final Image a;

    public b_2(Image image) {
        this.a = image;
    }

    @Override
    public void close() {
        a.close();
    }
}
