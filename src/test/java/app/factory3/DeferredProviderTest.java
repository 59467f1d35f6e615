package app.factory3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

/** A3.8: a list key's digest depends on its items, limit and sort flag. */
public class DeferredProviderTest {
    private static byte[] digest(int limit, boolean sorted, Integer... items) {
        return (byte[]) new DeferredProvider(new ListKey(limit, new ArrayList<>(Arrays.asList(items)), sorted), 0).get();
    }

    @Test
    public void equalKeysGiveEqualDigestsAndAnyFieldChangesIt() {
        byte[] key = digest(10, true, 1, 2, 3);
        assertArrayEquals(key, digest(10, true, 1, 2, 3));
        assertFalse(Arrays.equals(key, digest(10, true, 3, 2, 1)));
        assertFalse(Arrays.equals(key, digest(11, true, 1, 2, 3)));
        assertFalse(Arrays.equals(key, digest(10, false, 1, 2, 3)));
    }
}
