package app.protocol;

/** A converter of the driver protocol's time values, by kind (the ProtocolRegistry keeps one per converter id). */
public final class TimeConverters {
    public final int kind;

    public TimeConverters(int kind) {
        this.kind = kind;
    }
}
