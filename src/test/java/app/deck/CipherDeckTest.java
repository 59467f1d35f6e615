package app.deck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.cipher.CipherInfo;
import app.cipher.CipherKind;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;

/** A4.9: the TLS cipher-suite deck: the stored order every draw, or a new permutation each draw. */
public class CipherDeckTest {
    private static final List<CipherKind> SUITES = Arrays.asList(CipherKind.TLS_AES_128_GCM_SHA256,
            CipherKind.TLS_AES_256_GCM_SHA384, CipherKind.TLS_CHACHA20_POLY1305_SHA256,
            CipherKind.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256);

    @Test
    public void orderedDeckKeepsTheStoredOrder() {
        CipherInfo info = new OrderedDeck(2, SUITES).draw();
        assertEquals(2, info.strategy);
        assertEquals(SUITES, info.ciphers);
        assertEquals(info, new OrderedDeck(2, new ArrayList<>(SUITES)).draw());
    }

    @Test
    public void shuffledDeckDrawsPermutationsOfTheSameSuites() {
        ShuffledDeck deck = new ShuffledDeck(3, SUITES);
        Set<List<CipherKind>> orders = new HashSet<>();
        for (int i = 0; i < 12; i++) {
            CipherInfo info = deck.draw();
            assertEquals(3, info.strategy);
            assertEquals(new HashSet<>(SUITES), new HashSet<>(info.ciphers));
            assertEquals(SUITES.size(), info.ciphers.size());
            orders.add(new ArrayList<>(info.ciphers));
        }
        assertTrue("draws should not all share one order", orders.size() > 1);
    }
}
