package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.dispatch3.DriverSessionPresenter;
import app.dispatch5.MainScreenFactory;
import com.lanviren.taxi.driver.DriverApp;
import core.BaseEvent;
import eventtypes.TimeAction;
import events.TimeEvent;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A8.20: the Stripe Connect page shows the connection status, the notice on request, and closes on back. */
@RunWith(RobolectricTestRunner.class)
public class ModePresenterStripeConnectTest {
    @Test
    public void showsStatusAndNoticeAndClosesOnBack() {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        new DriverSessionPresenter(Schedulers.trampoline()).tariffOptions = app.component;
        ModePresenter screen = (ModePresenter) new MainScreenFactory(app.component.getScreenContext(), 21).get();
        List<String> sent = new ArrayList<>();
        BiFunction factory = screen.initializer;
        screen.initializer = (type, arg) -> { sent.add(type + "=" + arg); return (BaseEvent) factory.apply(type, arg); };
        screen.initialize();
        assertNotNull(screen.repository);   // inject took the session's screen context

        screen.model().statusUpdates.onNext(Boolean.TRUE);
        screen.onEvent(new TimeEvent(TimeAction.SHOW_NOTIFICATION, null));
        assertEquals(List.of("SET_ONBOARDING_MODE=true", "SHOW_CONTACT_MANAGER_NOTIFICATION=null"), sent);
        screen.onEvent(new TimeEvent(TimeAction.BACK, null));
        assertTrue(screen.getFinished());
    }
}
