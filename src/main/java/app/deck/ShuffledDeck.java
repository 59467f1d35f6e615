/*
 * Returns a CipherInfo on every draw whose kind list is a new reordering of the stored list. For
 * up to 20 kinds, draw steps a PermutationSequence the deck owns to get an index and decodes that
 * index into an order. For more than 20 kinds, Collections.shuffle with Permutations.RANDOM gives
 * the order. Successive draws continue the sequence rather than restarting it.
 */
package app.deck;

import app.cipher.CipherInfo;
import app.cipher.CipherKind;

import app.random.PermutationSequence;
import app.random.Permutations;

import com.google.android.gms.internal.measurement.M_2;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public final class ShuffledDeck implements Deck {

    public final List<CipherKind> items;

    public final int type;

    public final PermutationSequence permutationState;

    public ShuffledDeck(int type, List<CipherKind> items) {
        this.items = items;
        this.type = type;
        Object multiplier = PermutationSequence.MULTIPLIER;
        int size = items.size();
        long count;
        // Above 20 kinds the sequence gets a count of 1, because draw shuffles such lists and
        // ignores the index; otherwise the count is FACTORIALS[size], the range that draw decodes.
        if (size > 20) {
            Random random = Permutations.RANDOM;
            count = 1L;
        } else {
            count = Permutations.FACTORIALS[size];
        }
        this.permutationState = new PermutationSequence(count);
    }

    @Override
    public CipherInfo draw() {
        List<CipherKind> items = this.items;
        int size = items.size();
        PermutationSequence sequence;
        BigInteger modulus;
        // step the linear congruential sequence until its value is within the bound
        do {
            // Each pass raises counter. Once counter passes modulus, current goes back to start
            // and counter back to one, which restarts the cycle. The loop repeats while the next
            // value exceeds bound.
            sequence = this.permutationState;
            BigInteger counter = sequence.counter;
            BigInteger one = BigInteger.ONE;
            BigInteger nextCounter = sequence.counter = counter.add(one);
            modulus = sequence.modulus;
            if (nextCounter.compareTo(modulus) > 0) {
                sequence.current = sequence.start;
                sequence.counter = one;
            }
        } while ((sequence.current = sequence.current.multiply(PermutationSequence.MULTIPLIER)
                .add(PermutationSequence.INCREMENT).mod(modulus)).compareTo(sequence.bound) > 0);
        // current is at most bound here and is not negative, because BigInteger.mod with a
        // positive modulus never returns a negative value; longValue keeps only its low 64 bits.
        long permutationIndex = sequence.current.longValue();
        Random random = Permutations.RANDOM;
        int i = 0;
        int[] order;
        if (size > 20) {
            // For more than 20 kinds, permutationIndex goes unused and a random shuffle of 0 to
            // size-1 gives the order.
            List<Integer> list = IntStream.range(0, size).boxed().collect(Collectors.toList());
            Collections.shuffle(list, Permutations.RANDOM);
            order = new int[size];
            for (int j = 0; j < size; j++) {
                order[j] = list.get(j);
            }
        } else {
            if (size < 0 || size > 20) {
                throw new IndexOutOfBoundsException(M_2.m(size,
                        "Length of permutations should be in range [0..20], provided wrong length: "));
            }
            // decode the index as a factorial-base number into a permutation
            long[] factorials = Permutations.FACTORIALS;
            // Reducing modulo FACTORIALS[size] keeps the index inside the decodable range. Taking
            // FACTORIALS[k] as k!, size 3 and index 4 give picks 4/2=2 (value 2), then 0/1=0
            // (value 0), then 0 (value 1), so the order is [2, 0, 1].
            long remainder = permutationIndex % factorials[size];
            int[] remaining = new int[size];
            for (int j = 0; j < size; j++) {
                remaining[j] = j;
            }
            order = new int[size];
            for (int j = 0; j < size; j++) {
                long factorial = factorials[size - 1 - j];
                int pick = (int) (remainder / factorial);
                remainder %= factorial;
                order[j] = remaining[pick];
                // Shifting the tail left removes the picked value, so later picks see only unused
                // positions. Stale copies past the live prefix are never reached, because the
                // remainder stays below (size-j)! and so pick stays below size-j.
                System.arraycopy(remaining, pick + 1, remaining, pick, size - pick - 1);
            }
        }
        // The stored items keep their order, because the result is collected into a new list.
        ArrayList<CipherKind> shuffled = new ArrayList<>(size);
        for (; i < order.length; i++) {
            shuffled.add(items.get(order[i]));
        }
        return new CipherInfo(this.type, shuffled);
    }
}
