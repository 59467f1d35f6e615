package app.dispatch2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import events.CallEvent;
import events.RatingAction;
import events.SystemEvent;
import java.io.IOException;
import java.util.Optional;
import java.util.concurrent.CancellationException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A4.27: a rating becomes a SET_RATING CallEvent (rounded); network-change and error-code filters. */
@RunWith(RobolectricTestRunner.class)
public class DispatchAdapterTest {
    @Test
    public void ratingBecomesRoundedCallEvent() {
        CallEvent event = (CallEvent) new DispatchAdapter(19).apply(Optional.of(3.5f));
        assertEquals(RatingAction.SET_RATING, event.action);
        assertEquals(4, event.payload);
        assertTrue(new DispatchAdapter(5).test(SystemEvent.NETWORK_CONNECTION_CHANGED));
    }

    @Test
    public void errorFilterAcceptsCancelledAndNetworkOnlyForKind27() {
        assertTrue(new DispatchAdapter(0).test(new CancellationException()));
        assertFalse(new DispatchAdapter(0).test(new IOException("down")));
        assertTrue(new DispatchAdapter(27).test(new IOException("down")));
        assertFalse(new DispatchAdapter(27).test(new IllegalStateException()));
    }
}
