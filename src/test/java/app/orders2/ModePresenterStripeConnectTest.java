package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.network.EndpointRegistry;
import app.screen.factory.ScreenRouter;
import backend.BackendServer;
import com.lanviren.taxi.driver.AppStart;
import core.BaseEvent;
import eventtypes.TimeAction;
import events.TimeEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A8.20: the credit page's Stripe payout item opens the Stripe Connect page; it shows the connection status, the notice on request, and closes on back. */
@RunWith(RobolectricTestRunner.class)
public class ModePresenterStripeConnectTest {
    private BackendServer server;

    @Before public void startBackend() throws Exception {
        server = AppStart.backend();
    }

    @After public void stopBackend() {
        server.close();
        System.clearProperty(EndpointRegistry.SETTING);
    }

    @Test
    public void showsStatusAndNoticeAndClosesOnBack() throws Exception {
        PaymentPresenterTest.open(new ArrayList<>());
        PaymentPresenterTest.pick(com.lanviren.taxi.driver.R.string.text_credit_section_payout_stripe);
        AppStart.next();
        ModePresenter screen = (ModePresenter) ScreenRouter.top();
        List<String> sent = new ArrayList<>();
        BiFunction factory = screen.initializer;
        screen.initializer = (type, arg) -> { sent.add(type + "=" + arg); return (BaseEvent) factory.apply(type, arg); };
        assertNotNull(screen.repository);   // inject took the session's screen context

        screen.model().statusUpdates.onNext(Boolean.TRUE);
        screen.onEvent(new TimeEvent(TimeAction.SHOW_NOTIFICATION, null));
        assertEquals(List.of("SET_ONBOARDING_MODE=true", "SHOW_CONTACT_MANAGER_NOTIFICATION=null"), sent);
        screen.onEvent(new TimeEvent(TimeAction.BACK, null));
        assertTrue(screen.getFinished());
    }
}
