package app.protocol;

/** A converter of the driver protocol's core values, by kind (the ProtocolRegistry keeps one per converter id). */
public final class CoreConverters {
    public final int kind;

    public CoreConverters(int kind) {
        this.kind = kind;
    }
}
