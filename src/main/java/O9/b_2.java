/*
 * A triple compared by value, with equals and hashCode agreeing so it can key hash maps and sets.
 * Any of its three parts may be null.
 */
package O9;

import java.util.Objects;

/** A triple of values (first in b, second in c, third in e), compared by value. */
public final class b_2 {
    public final Object b;
    public final Object c;
    public final Object e;

    public b_2(Object b, Object c, Object e) {
        this.b = b;
        this.c = c;
        this.e = e;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof b_2)) {
            return false;
        }
        b_2 that = (b_2) other;
        return Objects.equals(b, that.b) && Objects.equals(c, that.c) && Objects.equals(e, that.e);
    }

    @Override
    public int hashCode() {
        // Hashes the parts in order with factor 31: part hashes 1, 2 and 3 give (1*31+2)*31+3 =
        // 1026, and three nulls give 0.
        return (Objects.hashCode(b) * 31 + Objects.hashCode(c)) * 31 + Objects.hashCode(e);
    }

    @Override
    public String toString() {
        return "(" + b + ", " + c + ", " + e + ")";
    }
}
