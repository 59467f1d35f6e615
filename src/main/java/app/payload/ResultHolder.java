package app.payload;

import java.util.function.Supplier;

/**
 * A result computed once, on the first compute() (ObjectFactory 28); later calls give the same
 * value, null included.
 */
public final class ResultHolder {

    private Supplier source;
    private Object value;
    private boolean computed;

    public ResultHolder(Supplier source) {
        this.source = source;
    }

    public synchronized Object compute() {
        if (!computed) {
            value = source.get();
            computed = true;
            source = null;
        }
        return value;
    }
}
