package actions;

import android.net.Uri;

/** A picked image: where it is and the id it already has (blank when none). */
public final class ImageSelection {
    public final Uri uri;
    public final String imageId;

    public ImageSelection(Uri uri, String imageId) {
        this.uri = uri;
        this.imageId = imageId;
    }

    @Override
    public String toString() {
        return "ImageSelection(uri=" + uri + ", imageId=" + imageId + ")";
    }
}
