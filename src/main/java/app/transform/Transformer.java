package app.transform;

/** The transformation a loader applies to what it loads, by kind (app.factory.SwitchingProvider kind 6 uses kind 5). */
public final class Transformer {
    public final int kind;

    public Transformer(int kind) {
        this.kind = kind;
    }
}
