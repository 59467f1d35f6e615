// Stand-in for CameraX internals (androidx.camera, AARs on Google's Maven repository only): the camera2 quirks of this device (none known here).
package camera2quirks;

import java.util.Collections;

import camerabase.Quirks;

public final class Camera2Quirks {
    public static final Quirks all = new Quirks(Collections.emptyList());

    private Camera2Quirks() {
    }
}
