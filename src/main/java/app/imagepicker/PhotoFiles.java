package app.imagepicker;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;

/** Deletes the temporary photo files of the image picking (camera shots, crop outputs). */
public final class PhotoFiles {

    private PhotoFiles() {
    }

    /**
     * Deletes the file behind uri when its path contains marker (the temporary photos' folder or
     * name prefix); other files are left alone. Returns whether a file was deleted.
     */
    public static boolean delete(Context context, Uri uri, String marker) {
        if (uri == null || marker == null) {
            return false;
        }
        String path = uri.getPath();
        if (path == null || !path.contains(marker)) {
            return false;
        }
        try {
            if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
                return context.getContentResolver().delete(uri, null, null) > 0;
            }
            return new File(path).delete();
        } catch (RuntimeException error) {
            ImageHelper.logger.error("Error on deleting the photo " + uri, error);
            return false;
        }
    }
}
