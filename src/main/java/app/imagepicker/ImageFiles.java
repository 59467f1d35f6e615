package app.imagepicker;

import android.content.Context;
import android.net.Uri;

/** The temporary photo files, as the picker's callback names them (same as PhotoFiles). */
public final class ImageFiles {

    private ImageFiles() {
    }

    /** Deletes the file behind uri when its path contains marker (PhotoFiles.delete). */
    public static boolean cleanUp(Context context, Uri uri, String marker) {
        return PhotoFiles.delete(context, uri, marker);
    }
}
