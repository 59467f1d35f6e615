package app.protocol;

/** A converter of the driver protocol's list values, by kind (the ProtocolRegistry keeps one per converter id). */
public final class ListConverters {
    public final int kind;

    public ListConverters(int kind) {
        this.kind = kind;
    }
}
