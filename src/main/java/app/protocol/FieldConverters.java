package app.protocol;

/** A converter of the driver protocol's field values, by kind (the ProtocolRegistry keeps one per converter id). */
public final class FieldConverters {
    public final int kind;

    public FieldConverters(int kind) {
        this.kind = kind;
    }
}
