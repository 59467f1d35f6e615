package payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import app.platform.ContextStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import persist.Storage;
import records.TimedRecord;

/** A8.18: stored JSON values read as text or numbers (a bad number maps to null), and the TimedRecord orders. */
@RunWith(RobolectricTestRunner.class)
public class BiFunctionMapperTest {
    @Test
    public void storedValuesReadAsTextOrLongWithNullForABadNumber() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(Storage.FILE, Context.MODE_PRIVATE).edit()
                .putString("k", "{\"a\":\"x\",\"b\":7}").commit();
        Map<?, ?> texts = Storage.read(new ContextStore(context), "k", new BiFunctionMapper(8));
        assertEquals("x", texts.get("a"));
        assertEquals("7", texts.get("b"));
        Map<?, ?> longs = Storage.read(new ContextStore(context), "k", new BiFunctionMapper(9));
        assertNull(longs.get("a"));
        assertEquals(7L, longs.get("b"));
    }

    @Test
    public void timedRecordsSortNewestFirstOrByOrderTime() {
        TimedRecord a = new TimedRecord(1, 10, 5), b = new TimedRecord(3, 30, 2), c = new TimedRecord(2, 20, 9);
        List<TimedRecord> list = new ArrayList<>(Arrays.asList(a, b, c));
        list.sort((x, y) -> (Integer) new BiFunctionMapper(17).apply(x, y));
        assertEquals(Arrays.asList(b, c, a), list);
        list.sort((x, y) -> (Integer) new BiFunctionMapper(18).apply(x, y));
        assertEquals(Arrays.asList(a, c, b), list);
        list.sort((x, y) -> (Integer) new BiFunctionMapper(19).apply(x, y));
        assertEquals(Arrays.asList(c, a, b), list);
    }
}
