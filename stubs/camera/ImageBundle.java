// Stand-in for CameraX's SettableImageProxyBundle (androidx.camera core, an AAR on Google's Maven
// repository only): the images of one capture, handed to a capture processor together.
package camera;

import java.util.ArrayList;
import java.util.List;

public class ImageBundle {
    public final List<CloseableImage> images = new ArrayList<>();

    /** Closes every image held and empties the bundle for the next capture. */
    public void reset() {
        for (CloseableImage image : images) {
            image.close();
        }
        images.clear();
    }
}
