package pairs;

/** Two values that may be replaced in place. */
public final class MutablePair<A, B> {
    public A first;
    public B second;

    public MutablePair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
