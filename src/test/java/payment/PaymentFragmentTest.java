package payment;

import static org.junit.Assert.assertEquals;

import actions.PaymentAction;
import actions.PaymentActionType;
import api.CardRequest;
import api.PaymentApi;
import app.dispatch5.MainScreenFactory;
import app.screen.factory.ScreenContext;
import core.AppContext;
import core.BaseEvent;
import holder.ValueHolder;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import model.Money;
import model.PaymentId;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        ScreenContext context = new ScreenContext(null, new AppContext(RuntimeEnvironment.getApplication()), null);
        PaymentFragment screen = (PaymentFragment) new MainScreenFactory(context, 0).get();
        PaymentRepository repository = new PaymentRepository(api);
        screen.viewModelHolder = new ValueHolder(repository);   // what injectDependencies takes from the graph
        List<String> sent = new ArrayList<>();
        BiFunction factory = screen.initializer;
        screen.initializer = (type, arg) -> { sent.add(type + "=" + arg); return (BaseEvent) factory.apply(type, arg); };

        screen.onResume();
        assertEquals(payments, repository.payments);
        assertEquals(List.of("SHOW_PAYMENTS=[p1, p2]", "SHOW_PROGRESS=true", "SHOW_PROGRESS=false"), sent);

        screen.handleAction(new PaymentAction(PaymentActionType.REMOVE_PAYMENT, new PaymentId("p2")));
        assertEquals(List.of(new PaymentId("p2")), removed);
    }
}
