// Stand-in for CameraX internals (androidx.camera, AARs on Google's Maven repository only): the preview quirks of this device (none known here).
package devicequirks;

import java.util.Collections;

import camerabase.Quirks;

public final class DeviceQuirks {
    public static final Quirks all = new Quirks(Collections.emptyList());

    private DeviceQuirks() {
    }
}
