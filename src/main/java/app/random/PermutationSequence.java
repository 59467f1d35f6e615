package app.random;

import java.math.BigInteger;

/**
 * A linear congruential sequence over a power-of-two modulus that visits every value below the
 * modulus once per cycle (the increment is odd and the multiplier is 1 mod 4). The values above
 * bound are skipped by the caller, so each value from 0 to count - 1 comes once per cycle, in an
 * order set by the random start.
 */
public final class PermutationSequence {

    public static final BigInteger MULTIPLIER = new BigInteger("6364136223846793005");

    public static final BigInteger INCREMENT = new BigInteger("1442695040888963407");

    /** The values the sequence may yield: 0 to count - 1. */
    public final BigInteger bound;

    /** The smallest power of two that is at least count. */
    public final BigInteger modulus;

    /** Where each cycle starts. */
    public final BigInteger start;

    /** The last value yielded (the start before the first step). */
    public BigInteger current;

    /** Steps taken in the current cycle. */
    public BigInteger counter = BigInteger.ZERO;

    public PermutationSequence(long count) {
        if (count < 1L) {
            throw new IllegalArgumentException("Count must be positive: " + count);
        }
        this.bound = BigInteger.valueOf(count - 1L);
        BigInteger modulus = BigInteger.ONE;
        BigInteger size = BigInteger.valueOf(count);
        while (modulus.compareTo(size) < 0) {
            modulus = modulus.shiftLeft(1);
        }
        this.modulus = modulus;
        this.start = new BigInteger(modulus.bitLength() + 8, Permutations.RANDOM).mod(modulus);
        this.current = this.start;
    }
}
