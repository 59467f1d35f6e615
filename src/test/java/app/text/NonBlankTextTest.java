package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** A11.7: avatar text is made only from a non-blank name. */
public class NonBlankTextTest {
    @Test
    public void blankNamesGiveNoText() {
        assertEquals(new NonBlankText("AB"), NonBlankText.of("AB"));
        assertNull(NonBlankText.of("   "));
        assertNull(NonBlankText.of(null));
    }
}
