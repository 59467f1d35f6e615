package jg;

/** A single that answers with b, the value it holds (null when none; then an error stays an error). */
public class x_2 {
    public final Object b;

    public x_2(Object value) {
        this.b = value;
    }
}
