package Dg;

import static org.junit.Assert.assertEquals;

import A3.LazyHelper;
import org.junit.Test;

/**
 * A screen's lazy field (A3.LazyHelper) can be read as every holder type the view-field getters cast
 * it to: kotlin.Lazy, app.lazy.Lazy, Dg.l_2 and app.lazy.LazyValue (app.driver.credit.ActivityFieldExtractor).
 */
public class LazyFieldTypesTest {
    @Test
    public void lazyFieldReadsThroughEveryHolderType() {
        Object field = LazyHelper.createLazy(() -> "view");
        assertEquals("view", ((kotlin.Lazy<?>) field).getValue());
        assertEquals("view", ((app.lazy.Lazy) field).getValue());
        assertEquals("view", ((l_2<?>) field).getValue());
        assertEquals("view", ((app.lazy.LazyValue<?>) field).getValue());
    }
}
