package storage;

import java.util.Base64;

/** A stored image: its id is the Base64 text of its bytes, as a profile or vehicle keeps it. */
public final class EncodedImage extends images.ProfileImage {
    public final String id;
    private byte[] bytes;

    private EncodedImage(String id, byte[] bytes) {
        this.id = id;
        this.bytes = bytes;
    }

    /** The image of a stored id; null for no id. */
    public static EncodedImage of(String id) {
        return id == null ? null : new EncodedImage(id, Base64.getDecoder().decode(id));
    }

    /** An image of the given bytes, as picked or taken. */
    public static EncodedImage ofBytes(byte[] bytes) {
        return new EncodedImage(Base64.getEncoder().encodeToString(bytes), bytes);
    }

    @Override
    public byte[] bytes() {
        return bytes;
    }

    @Override
    public void release() {
        bytes = null;
    }
}
