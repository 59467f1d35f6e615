package app.tuple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Tuples with null parts compare like Kotlin's Pair and Triple: null equals null, never throws. */
public class PairEqualityTest {
    @Test
    public void nullPartsCompareWithoutThrowing() {
        assertTrue(new Pair2(null, "v").equals(new Pair2(null, "v")));
        assertTrue(new Pair2("k", null).equals(new Pair2("k", null)));
        assertFalse(new Pair2(null, "v").equals(new Pair2("k", "v")));
        assertFalse(new Pair2("k", null).equals(new Pair2("k", "v")));
        assertEquals(new Pair2(null, null).hashCode(), new Pair2(null, null).hashCode());
        assertTrue(new Triple3(1, 2, null).equals(new Triple3(1, 2, null)));
        assertFalse(new Triple3(1, 2, null).equals(new Triple3(1, 2, 3)));
    }
}
