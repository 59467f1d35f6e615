package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.dispatch5.DispatchAdapter;
import app.dispatch3.DriverSessionPresenter;
import core.AppContext;
import io.reactivex.rxjava3.schedulers.Schedulers;
import eventtypes.ContactAction;
import events.ContactEvent;
import io.reactivex.rxjava3.core.Maybe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A8.11: the entered amount is what the screen returns on confirm; cancel returns nothing. */
@RunWith(RobolectricTestRunner.class)
public class AmountPresenterTest {
    private static AmountPresenter enter(long amount, ContactAction close) {
        new DriverSessionPresenter(Schedulers.trampoline());   // the session the screens share
        AmountPresenter screen = new AmountPresenter(new AppContext(RuntimeEnvironment.getApplication()));
        screen.onEvent(new ContactEvent(ContactAction.AMOUNT_CHANGED, 1000L));
        screen.onEvent(new ContactEvent(ContactAction.AMOUNT_CHANGED, amount));
        screen.onEvent(new ContactEvent(close, null));
        assertTrue(screen.destroyed);
        return screen;
    }

    private static Maybe<Object> result(AmountPresenter screen) {
        return (Maybe<Object>) new DispatchAdapter(19).apply(screen);
    }

    @Test
    public void confirmReturnsTheLastAmount() {
        result(enter(2550L, ContactAction.CONFIRM)).test().assertValue(2550L);
    }

    @Test
    public void exitReturnsNothing() {
        result(enter(2550L, ContactAction.EXIT)).test().assertNoValues().assertComplete();
    }
}
