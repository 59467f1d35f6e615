package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import app.network.EndpointRegistry;
import app.screen.factory.ScreenRouter;
import backend.BackendServer;
import binder.ScreenBinder;
import com.lanviren.taxi.driver.AppStart;
import core.BaseEvent;
import java.util.ArrayList;
import java.util.List;
import model.Amount;
import model.CurrencyCode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import topupevents.TopUpAction;
import topupevents.TopUpEvent;

/** A8.2: the wallet top-up (opened by the credit page's Top up, in its enter-amount activity): a positive amount enables Continue; Continue under the backend's minimum shows the minimal-value error and opens nothing. */
@RunWith(RobolectricTestRunner.class)
public class TopUpPresenterTest {
    private BackendServer server;

    @Before public void startBackend() throws Exception {
        server = AppStart.backend();
        server.state.setTopUpMethods("driver-1", "BY_MTN");
    }

    @After public void stopBackend() {
        server.close();
        System.clearProperty(EndpointRegistry.SETTING);
    }

    private static TopUpPresenter open() throws Exception {
        return PaymentPresenterTest.topUp(PaymentPresenterTest.open(new ArrayList<>()));
    }

    private static List<String> enter(TopUpPresenter screen, TopUpAction action, Object payload) {
        List<BaseEvent> applied = ((ScreenBinder) screen.view).applied;
        int before = applied.size();
        ((ScreenBinder) screen.view).events.onNext(new TopUpEvent(action, payload));
        return applied.subList(before, applied.size()).stream().map(c -> c.type + "=" + c.payload).toList();
    }

    @Test
    public void aPositiveAmountEnablesContinue() throws Exception {
        TopUpPresenter screen = open();
        assertEquals(List.of("ENABLE_CONTINUE=false", "SHOW_FEE=null"), enter(screen, TopUpAction.SET_AMOUNT, 0L));
        assertEquals(List.of("ENABLE_CONTINUE=true", "SHOW_FEE=null"), enter(screen, TopUpAction.SET_AMOUNT, 700L));
    }

    @Test
    public void continueUnderTheMinimumShowsTheMinimalValueError() throws Exception {
        TopUpPresenter screen = open();
        enter(screen, TopUpAction.SET_AMOUNT, 300L);
        assertEquals(List.of("SHOW_ERROR_MINIMAL_VALUE=" + new Amount(500L, CurrencyCode.USD)), enter(screen, TopUpAction.CONTINUE, null));
        assertSame(screen, ScreenRouter.top());
        assertFalse(screen.getFinished());
    }
}
