package P7;

import X7.i_2;
import io.reactivex.rxjava3.functions.Supplier;

/** Suppliers; kind 1 loads the bundle of the id from the store (null when there is none). */
public final class a_2 implements Supplier<Object> {
    public final int kind;
    public final Object target;
    public final Object argument;

    public a_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 1:
                return ((i_2.BundleStore) target).load((String) argument);
            default:
                throw new IllegalStateException("No supplier of kind " + kind);
        }
    }
}
