package adapters;

import functions.ArrayFunction;

/** Holds an ArrayFunction to be called with a single argument (as a one-element array). */
public final class ArrayFunctionAdapter {
    public final Object function;

    public ArrayFunctionAdapter(ArrayFunction function) {
        this.function = function;
    }

    public Object apply(Object input) {
        return ((ArrayFunction) function).apply(new Object[] {input});
    }
}
