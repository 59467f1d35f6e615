package E7;

/** A lookup's answer: the value found (a), or null when there was none (app.core2.MultiSourceAdapter wraps it in a y9.b_2). */
public final class F2_2 {
    public final Object a;

    public F2_2(Object a) {
        this.a = a;
    }
}
