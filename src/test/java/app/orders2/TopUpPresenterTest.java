package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import app.numberformat.SwitchSupplier;
import app.screen.factory.ActivityLauncher;
import app.screen.factory.ScreenContext;
import app.screen.factory.ScreenRouter;
import binder.ScreenBinder;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.view.DriverEnterAmountActivity;
import core.BaseEvent;
import domain.PaymentMethod;
import domain.PaymentMethod2;
import domain.UserRef;
import io.reactivex.rxjava3.core.Single;
import java.util.ArrayList;
import java.util.List;
import model.Amount;
import navigation.PendingNavigation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import topup.PaymentGateway;
import topup.TopUpArgs;
import topupevents.TopUpAction;
import topupevents.TopUpEvent;

/** A8.2: the wallet top-up (SwitchSupplier 18 in its enter-amount activity): a positive amount enables Continue; Continue under the minimum shows the minimal-value error and opens nothing. */
@RunWith(RobolectricTestRunner.class)
public class TopUpPresenterTest {
    private static TopUpPresenter open() {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        ScreenContext screens = app.component.getScreenContext();
        TopUpArgs args = new TopUpArgs(PaymentMethod.BY_GOPAY, null, new PaymentGateway() {   // the backend, not answering
            public ArrayList listOptions(PaymentMethod2 method, UserRef currency) { return new ArrayList(); }
            public Single loadOption(PaymentMethod2 method, UserRef currency) { return Single.never(); }
        });
        screens.navigator.launch(null, new SwitchSupplier(18, screens, args), new ActivityLauncher(screens, 6)).start();
        int id = ((PendingNavigation) app.navigator.pendingNavigations.getLast()).controllerId;
        Robolectric.buildActivity(DriverEnterAmountActivity.class, new Intent(app, DriverEnterAmountActivity.class).putExtra("controller_id", id)).setup();
        return (TopUpPresenter) ScreenRouter.find(id);
    }

    private static List<String> enter(TopUpPresenter screen, TopUpAction action, Object payload) {
        List<BaseEvent> applied = ((ScreenBinder) screen.view).applied;
        int before = applied.size();
        ((ScreenBinder) screen.view).events.onNext(new TopUpEvent(action, payload));
        return applied.subList(before, applied.size()).stream().map(c -> c.type + "=" + c.payload).toList();
    }

    @Test
    public void aPositiveAmountEnablesContinue() {
        TopUpPresenter screen = open();
        assertEquals(List.of("ENABLE_CONTINUE=false", "SHOW_FEE=null"), enter(screen, TopUpAction.SET_AMOUNT, 0L));
        assertEquals(List.of("ENABLE_CONTINUE=true", "SHOW_FEE=null"), enter(screen, TopUpAction.SET_AMOUNT, 700L));
    }

    @Test
    public void continueUnderTheMinimumShowsTheMinimalValueError() {
        TopUpPresenter screen = open();
        screen.minValue = new Amount(500L, null);   // nothing in the program sets the minimum yet
        enter(screen, TopUpAction.SET_AMOUNT, 300L);
        assertEquals(List.of("SHOW_ERROR_MINIMAL_VALUE=" + screen.minValue), enter(screen, TopUpAction.CONTINUE, null));
        assertSame(screen, ScreenRouter.top());
        assertFalse(screen.getFinished());
    }
}
