package M9;

import io.reactivex.rxjava3.functions.BiPredicate;

/** Whether two list items are the same, by the test it wraps (M9.a_2.d compares lists item by item with it). */
public final class o_2 {
    public final BiPredicate<Object, Object> a;

    public o_2(BiPredicate<Object, Object> a) {
        this.a = a;
    }

    public boolean a(Object first, Object second) {
        try {
            return a.test(first, second);
        } catch (Throwable e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
    }
}
