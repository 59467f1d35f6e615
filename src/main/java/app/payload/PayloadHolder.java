package app.payload;

/**
 * The two parts of a cache key that ObjectFactory 27 digests (SHA-256): left, byte arrays joined in
 * order, then right, written as its text. Null parts count as one zero byte.
 */
public final class PayloadHolder {

    public final byte[][] left;
    public final Object right;

    public PayloadHolder(byte[][] left, Object right) {
        this.left = left;
        this.right = right;
    }
}
