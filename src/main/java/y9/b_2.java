package y9;

import java.util.Objects;

/** A value that may be absent: the value (a), or the shared empty one (e) whose value is null. */
public final class b_2 {
    /** The empty one. */
    public static final b_2 e = new b_2();

    public final Object a;

    private b_2() {
        this.a = null;
    }

    public b_2(Object a) {
        this.a = Objects.requireNonNull(a, "value");
    }

    public boolean isPresent() {
        return a != null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && Objects.equals(a, ((b_2) other).a);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(a);
    }

    @Override
    public String toString() {
        return a == null ? "Empty" : "Some(" + a + ")";
    }
}
