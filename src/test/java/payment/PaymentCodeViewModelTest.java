package payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import actions.PaymentCodeAction;
import actions.PaymentCodeActionType;
import app.dispatch5.PaymentScreenSupplier;
import app.screen.factory.ScreenContext;
import core.AppContext;
import core.BaseEvent;
import events.CodeActionType;
import events.PaymentCodeEvent;
import fawry.FawryPayment;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BiFunction;
import model.PaymentId;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A8.9: a Fawry payment code turns to REGENERATE after 15 minutes; regenerating stores the new order and code. */
@RunWith(RobolectricTestRunner.class)
public class PaymentCodeViewModelTest {
    private final List<BaseEvent> sent = new ArrayList<>();
    private final TestScheduler clock = new TestScheduler();

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    @Test
    public void codeExpiresAndIsRegenerated() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        ScreenContext context = new ScreenContext(null, new AppContext(RuntimeEnvironment.getApplication()), null);
        Single next = Single.just(new FawryPayment(new PaymentId("p2"), 500L, "EGP", "CODE-2"));
        PaymentCodeViewModel screen = (PaymentCodeViewModel) new PaymentScreenSupplier(context, "CODE-1", new PaymentId("p1"), next, 0).get();
        screen.scheduler = Schedulers.trampoline();   // what injectDependencies takes from the app graph
        BiFunction factory = screen.actionFactory;
        screen.actionFactory = (type, arg) -> { BaseEvent e = (BaseEvent) factory.apply(type, arg); sent.add(e); return e; };

        screen.onResume();
        clock.advanceTimeBy(14, TimeUnit.MINUTES);
        assertTrue(screen.codeExpired);
        clock.advanceTimeBy(1, TimeUnit.MINUTES);
        assertFalse(screen.codeExpired);
        BaseEvent last = sent.get(sent.size() - 1);
        assertEquals(PaymentCodeEvent.SET_ACTION_TYPE, last.type);
        assertEquals(CodeActionType.REGENERATE_CODE, last.payload);

        sent.clear();
        screen.handleAction(new PaymentCodeAction(PaymentCodeActionType.REGENERATE_CODE, null));
        assertEquals(new PaymentId("p2"), screen.paymentOrderId);
        assertEquals("CODE-2", screen.paymentCode);
        last = sent.get(sent.size() - 1);
        assertEquals(PaymentCodeEvent.SET_CODE, last.type);
        assertEquals("CODE-2", last.payload);
    }
}
