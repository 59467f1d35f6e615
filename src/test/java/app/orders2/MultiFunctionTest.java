package app.orders2;

import static org.junit.Assert.assertEquals;

import app.orders.model.OrderKey;
import app.protocol.PayloadInfo;
import io.reactivex.rxjava3.core.Maybe;
import java.util.Arrays;
import java.util.List;
import orders.Order;
import org.junit.Test;

/** A6.13: shared order lambdas: earliest order timestamp; SortedList keeps OrderKeys newest first. */
public class MultiFunctionTest {
    private static Order order(long timestamp) {
        return new Order(null, new PayloadInfo(null, null, null, timestamp, null, null, null, null));
    }

    private static OrderKey key(long time) {
        return new OrderKey(null, null, null, null, null, null, time, "t" + time);
    }

    @Test
    public void earliestTimestampAndDescendingInsert() {
        Maybe<?> earliest = (Maybe<?>) new MultiFunction(0).apply(Arrays.asList(order(1200), order(900), order(1500)));
        assertEquals(900L, earliest.blockingGet());

        SortedList list = new SortedList();
        for (long time : new long[] {20, 50, 10, 30}) {
            list.add(key(time));
        }
        List<?> labels = list.stream().map(k -> ((OrderKey) k).label).toList();
        assertEquals(Arrays.asList("t50", "t30", "t20", "t10"), labels);
    }
}
