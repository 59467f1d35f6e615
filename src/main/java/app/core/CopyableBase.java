package app.core;

/** Base of values made as a copy of another one; the copy keeps the value it was made from. */
public abstract class CopyableBase {
    public final CopyableBase source;

    protected CopyableBase(CopyableBase source) {
        this.source = source;
    }
}
