package driver.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.dispatch3.DriverSessionPresenter;
import app.protocol.PayloadInfo;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import orders.Order;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import protocol.OrderListMessage;

/** A5.17: an OrderListMessage becomes the session's Orders (with extras); the location-filter flag follows the channel. */
@RunWith(RobolectricTestRunner.class)
public class ChannelTrackerTest {
    @Test
    public void orderListBecomesOrdersAndFilterFlagIsSet() {
        DriverSessionPresenter session = new DriverSessionPresenter(Schedulers.trampoline());
        Map<String, Object> extra = Collections.singletonMap("tip", "5");
        PayloadInfo payload = new PayloadInfo(null, null, null, 10L, null, null, extra, null);
        OrderListMessage message = new OrderListMessage();
        message.orders = new ArrayList<>(Collections.singletonList(payload));

        List<?> orders = (List<?>) ((Single<?>) new ChannelTracker(session, 4).apply(message)).blockingGet();
        Order order = (Order) orders.get(0);
        assertSame(payload, order.payload);
        assertEquals(extra, order.extras.values);
        assertTrue(((List<?>) ((Single<?>) new ChannelTracker(session, 4).apply(new OrderListMessage())).blockingGet()).isEmpty());

        new ChannelTracker(session, 5).accept(false);
        assertFalse(session.locationFilter.enabled);
        new ChannelTracker(session, 5).accept(true);
        assertTrue(session.locationFilter.enabled);
    }
}
