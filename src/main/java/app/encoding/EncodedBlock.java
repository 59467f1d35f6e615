package app.encoding;

/**
 * A cache key's two parts and its digest computed once: app.orders.ValueMapper 12 fills encoded
 * through app.factory2.ObjectFactory 27 (SHA-256 of left, byte arrays joined in order, then right,
 * written as its text; a null part counts as one zero byte) and keeps it here.
 */
public final class EncodedBlock {
    public final byte[][] left;
    public final Object right;
    public byte[] encoded;

    public EncodedBlock(byte[][] left, Object right) {
        this.left = left;
        this.right = right;
    }
}
