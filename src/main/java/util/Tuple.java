/*
 * Tuple compares by value: equals and hashCode both go through java.util.Objects over the two
 * parts, so tuples with equal parts, nulls included, match and hash alike.
 */
package util;

/** Two values handed on together; either may be null. */
public final class Tuple {
    public final Object first;
    public final Object second;

    public Tuple(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        // Null or any object that is not a Tuple gives false.
        if (!(other instanceof Tuple)) {
            return false;
        }
        Tuple tuple = (Tuple) other;
        return java.util.Objects.equals(first, tuple.first) && java.util.Objects.equals(second, tuple.second);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(first, second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
