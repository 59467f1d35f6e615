package app.attachments;

import app.media.ImageData;

import java.io.IOException;

/**
 * A file the driver attaches (a cropped photo: app.platform.PhotoSource): its content as a data
 * URL, and clear() to drop it (temporary files are deleted). As a picked image it is the
 * ImageData a document screen reads.
 */
public interface Attachment extends ImageData {

    /** Drops the attachment; toDataUrl may not be called after. */
    void clear();

    /** The content as a data URL ("data:image/png;base64,..."). */
    String toDataUrl() throws IOException;

    @Override
    default String readData() throws IOException {
        return toDataUrl();
    }

    @Override
    default void close() {
        clear();
    }
}
