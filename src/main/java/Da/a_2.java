package Da;

/** A state event carrying its payload (b, an xa.b_2), read by app.core2.MultiSourceAdapter. */
public final class a_2 {
    public final Object b;

    public a_2(Object b) {
        this.b = b;
    }
}
