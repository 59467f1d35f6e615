package app.random;

/** Picks indices uniformly from 0 to its upper bound, both included. */
public final class IndexSampler {

    public final int upper;

    public IndexSampler(int upper) {
        if (upper < 0) {
            throw new IllegalArgumentException("Upper bound must not be negative: " + upper);
        }
        this.upper = upper;
    }

    public int next() {
        return Permutations.RANDOM.nextInt(upper + 1);
    }
}
