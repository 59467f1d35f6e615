// Stand-in for AppCompat's AppCompatResources drawable loading (androidx.appcompat, shrunk to w4.a_2):
// the library comes only as an AAR. Also CameraX camera-camera2's option applier (Camera2CaptureRequestBuilder),
// which the app's merged capture-session code calls under this name.
package w4;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CaptureRequest;

import java.util.Map;

public final class a_2 {
    private a_2() {
    }

    /** The drawable {@code id} in the context's theme (getDrawable). */
    public static Drawable i(Context context, int id) {
        return context.getDrawable(id);
    }

    /** Sets on the request builder every option whose key is a capture request key. */
    @SuppressWarnings("unchecked")
    public static void a(CaptureRequest.Builder builder, E.x_2 options) {
        for (Map.Entry<Object, Object> option : options.a.entrySet()) {
            if (option.getKey() instanceof CaptureRequest.Key) {
                builder.set((CaptureRequest.Key<Object>) option.getKey(), option.getValue());
            }
        }
    }
}
