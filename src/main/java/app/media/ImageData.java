package app.media;

import java.io.IOException;

/**
 * A picked image (app.platform.PhotoSource through app.attachments.Attachment): its content as
 * a data URL, and close() to release it (temporary files are deleted).
 */
public interface ImageData {

    /** The image as a data URL ("data:image/png;base64,..."). */
    String readData() throws IOException;

    /** Releases the image; readData may not be called after. */
    void close();
}
