package app.encoding;

/**
 * A block of byte parts with a text label, and its digest computed once: app.orders.ValueMapper 12
 * fills encoded through app.suppliers.IndexedSupplier 27 and keeps it here.
 */
public final class EncodedBlock {
    public final byte[][] parts;
    public final Object label;
    public byte[] encoded;

    public EncodedBlock(byte[][] parts, Object label) {
        this.parts = parts;
        this.label = label;
    }
}
