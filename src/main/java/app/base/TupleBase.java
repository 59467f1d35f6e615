package app.base;

/**
 * Base of the value tuples. Each subclass passes its kind number, kept for the subclass's use.
 */
public abstract class TupleBase {

    protected final int kind;

    protected TupleBase(int kind) {
        this.kind = kind;
    }
}
