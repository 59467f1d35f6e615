package app.conversion;

/** A converter of plain values, by kind (the protocol registry keeps one per converter id). */
public final class ValueConverters {
    public final int kind;

    public ValueConverters(int kind) {
        this.kind = kind;
    }
}
