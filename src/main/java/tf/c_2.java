package tf;

/**
 * A value that is handed out once: a the value, b whether it was published already
 * (app.core2.MultiSourceAdapter kind 13 hands a on only while b is false, then sets b).
 */
public final class c_2 {
    public final Object a;
    public boolean b;

    public c_2(Object a) {
        this.a = a;
    }
}
