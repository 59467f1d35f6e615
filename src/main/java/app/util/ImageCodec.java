package app.util;

import java.io.IOException;
import java.util.Base64;

import media.ActionListener;
import media.ImageRef;
import storage.EncodedImage;

/** Turns an edit form's image into the id a profile or vehicle stores (the Base64 text of its bytes). */
public final class ImageCodec {
    private ImageCodec() {
    }

    /** null for no image; throws IOException when the image's bytes are gone (released) or unreadable. */
    public static String encode(ActionListener image) throws IOException {
        if (image == null) {
            return null;
        }
        if (image instanceof EncodedImage) {
            EncodedImage stored = (EncodedImage) image;
            if (stored.bytes() == null) {
                throw new IOException("The image was released");
            }
            return stored.id;
        }
        if (!(image instanceof ImageRef)) {
            throw new IOException("Not an image: " + image);
        }
        byte[] bytes = ((ImageRef) image).bytes();
        if (bytes == null) {
            throw new IOException("The image was released");
        }
        return Base64.getEncoder().encodeToString(bytes);
    }
}
