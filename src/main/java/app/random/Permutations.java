package app.random;

import java.security.SecureRandom;
import java.util.Random;

/** Shared randomness and the factorial table used to number the permutations of a deck. */
public final class Permutations {

    /** Source of every random choice made for the decks. */
    public static final Random RANDOM = new SecureRandom();

    /** k! at index k, for k from 0 to 20 (20! is the largest that fits in a long). */
    public static final long[] FACTORIALS = new long[21];

    static {
        FACTORIALS[0] = 1L;
        for (int k = 1; k < FACTORIALS.length; k++) {
            FACTORIALS[k] = FACTORIALS[k - 1] * k;
        }
    }

    private Permutations() {
    }
}
