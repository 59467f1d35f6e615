package app.protocol;

/** A converter of the driver protocol's map values, by kind (the ProtocolRegistry keeps one per converter id). */
public final class MapConverters {
    public final int kind;

    public MapConverters(int kind) {
        this.kind = kind;
    }
}
