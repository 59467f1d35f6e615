package O9;

/**
 * A pair of values (first in b, second in c), compared by value: the app's pair (app.tuple.Pair2)
 * under the name the pre-orders' counts and filters use.
 */
public final class a_2 extends app.tuple.Pair2 {
    public final Object b;
    public final Object c;

    public a_2(Object b, Object c) {
        super(b, c);
        this.b = b;
        this.c = c;
    }

    @Override
    public String toString() {
        return "(" + b + ", " + c + ")";
    }
}
