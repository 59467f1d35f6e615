package xa;

/** The payload of a state event (Ca/Da/Ea/Fa.a_2): two optional values, e and f, either of which may be null. */
public final class b_2 {
    public final Object e;
    public final Object f;

    public b_2(Object e, Object f) {
        this.e = e;
        this.f = f;
    }
}
