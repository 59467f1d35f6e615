package app.adapters;

/** A shared adapter instance, told apart from the others by its kind. */
public final class Adapter {
    public final int kind;

    public Adapter(int kind) {
        this.kind = kind;
    }
}
