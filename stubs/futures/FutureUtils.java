// Stand-in for CameraX's Futures helpers (androidx.camera core, an AAR on Google's Maven repository only).
package futures;

import concurrent.PendingResult;

public final class FutureUtils {
    private FutureUtils() {
    }

    /** A future already completed with the value. */
    public static PendingResult immediate(Object value) {
        PendingResult result = new PendingResult();
        result.complete(value);
        return result;
    }
}
