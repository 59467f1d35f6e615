package payment;

import static org.junit.Assert.assertEquals;

import actions.PaymentAction;
import actions.PaymentActionType;
import api.CardRequest;
import api.PaymentApi;
import app.dispatch5.MainScreenFactory;
import app.screen.factory.ScreenContext;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import java.util.ArrayList;
import java.util.List;
import model.Money;
import model.PaymentId;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.view.DriverFloatingButtonActivity;
import com.lanviren.taxi.newdriver.view.DriverLauncherActivity;
import app.screen.factory.DriverActivityLauncher;
import repository.PaymentRepository;

/** A8.8: the payments page loads the driver's payments with progress, and removes a payment through the payment API. */
@RunWith(RobolectricTestRunner.class)
public class PaymentFragmentTest {
    @Test
    public void loadsPaymentsAndRemovesOne() {
        List<Object> removed = new ArrayList<>();
        List<String> payments = List.of("p1", "p2");
        PaymentApi api = new PaymentApi() {   // the backend's payment calls
            public Single topUp(CardRequest request) { return Single.never(); }
            public Single topUpWallet(String method, Money amount, String cardToken) { return Single.never(); }
            public Single walletNotifications() { return Single.never(); }
            public Completable removePayment(PaymentId id) { removed.add(id); return Completable.complete(); }
            public Observable payments() { return Observable.just(payments); }
            public Maybe pixAccount(Money money) { return Maybe.empty(); }
            public Maybe fawryAccount(Money money) { return Maybe.empty(); }
            public Maybe flocashAccount(Money money) { return Maybe.empty(); }
        };
        DriverApp driverApp = (DriverApp) RuntimeEnvironment.getApplication();
        driverApp.component.paymentApi = api;   // what the graph's backend payment calls answer
        Robolectric.buildActivity(DriverLauncherActivity.class).setup();
        ScreenContext screens = driverApp.component.getScreenContext();
        screens.launch(null, new MainScreenFactory(screens, 0), new DriverActivityLauncher(screens, 8)).start();
        DriverFloatingButtonActivity page = Robolectric.buildActivity(DriverFloatingButtonActivity.class, Shadows.shadowOf(driverApp).getNextStartedActivity()).setup().get();
        PaymentFragment screen = (PaymentFragment) page.screen;
        PaymentRepository repository = (PaymentRepository) screen.viewModelHolder.value;
        ui.Screen view = (ui.Screen) screen.getView();

        assertEquals(payments, repository.payments);
        assertEquals(payments, view.state.get(app.actions.PaymentAction.SHOW_PAYMENTS));
        assertEquals(Boolean.FALSE, view.state.get(app.actions.PaymentAction.SHOW_PROGRESS));

        screen.handleAction(new PaymentAction(PaymentActionType.REMOVE_PAYMENT, new PaymentId("p2")));
        assertEquals(List.of(new PaymentId("p2")), removed);
    }
}
