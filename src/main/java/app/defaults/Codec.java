package app.defaults;

/** A shared codec instance, told apart from the others by its kind. */
public final class Codec {
    public final int kind;

    public Codec(int kind) {
        this.kind = kind;
    }
}
