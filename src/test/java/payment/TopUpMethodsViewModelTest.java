package payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import actions.TopUpMethodsAction;
import actions.TopUpMethodsActionType;
import app.screen.factory.ListScreenSupplier;
import app.screen.factory.ScreenContext;
import core.AppContext;
import core.BaseEvent;
import domain.PaymentMethod2;
import events.TopUpMethodsEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A8.4: the top-up methods screen lists the methods, keeps the picked one and finishes. */
@RunWith(RobolectricTestRunner.class)
public class TopUpMethodsViewModelTest {
    private final List<BaseEvent> sent = new ArrayList<>();

    private TopUpMethodsViewModel open(List methods) {
        ScreenContext context = new ScreenContext(null, new AppContext(RuntimeEnvironment.getApplication()), null);
        TopUpMethodsViewModel screen = (TopUpMethodsViewModel) new ListScreenSupplier(context, methods, 0).get();
        BiFunction factory = screen.actionFactory;
        screen.actionFactory = (type, arg) -> { BaseEvent e = (BaseEvent) factory.apply(type, arg); sent.add(e); return e; };
        return screen;
    }

    @Test
    public void pickedMethodIsKeptAndTheScreenFinishes() {
        List<PaymentMethod2> methods = List.of(PaymentMethod2.BY_CARD, PaymentMethod2.BY_PIX);
        TopUpMethodsViewModel screen = open(methods);
        screen.onResume();
        assertEquals(TopUpMethodsEvent.SHOW_TOP_UP_METHODS, sent.get(0).type);
        assertEquals(methods, sent.get(0).payload);
        screen.handleAction(new TopUpMethodsAction(TopUpMethodsActionType.SELECT_METHOD, PaymentMethod2.BY_PIX));
        assertSame(PaymentMethod2.BY_PIX, screen.selectedMethod);
        assertTrue(screen.destroyed);
    }

    @Test
    public void closeFinishesWithoutAMethod() {
        TopUpMethodsViewModel screen = open(List.of(PaymentMethod2.BY_CARD));
        screen.handleAction(new TopUpMethodsAction(TopUpMethodsActionType.CLOSE, null));
        assertNull(screen.selectedMethod);
        assertTrue(screen.destroyed);
    }
}
