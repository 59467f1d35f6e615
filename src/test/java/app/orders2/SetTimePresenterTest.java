package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.dispatch3.DriverSessionPresenter;
import app.dispatch5.MainScreenFactory;
import app.screen.factory.ScreenContext;
import core.AppContext;
import events.AmountEvent;
import events.TimeChangeAction;
import io.reactivex.rxjava3.schedulers.Schedulers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A10.2: the set-time screen keeps the typed minutes on Confirm and clears them on cancel. */
@RunWith(RobolectricTestRunner.class)
public class SetTimePresenterTest {
    private static SetTimePresenter open() {
        new DriverSessionPresenter(Schedulers.trampoline());
        ScreenContext screens = new ScreenContext(null, new AppContext(RuntimeEnvironment.getApplication()), null);
        return (SetTimePresenter) new MainScreenFactory(screens, 6).get();
    }

    @Test
    public void confirmKeepsTheTypedMinutes() {
        SetTimePresenter screen = open();
        screen.onEvent(new AmountEvent(TimeChangeAction.TIME_CHANGED, 15));
        assertEquals(Integer.valueOf(15), screen.selectedMinutes);
        assertFalse(screen.getFinished());
        screen.onEvent(new AmountEvent(TimeChangeAction.SET_TIME, null));
        assertTrue(screen.getFinished());
        assertEquals(Integer.valueOf(15), screen.selectedMinutes);
    }

    @Test
    public void cancelClearsTheMinutes() {
        SetTimePresenter screen = open();
        screen.onEvent(new AmountEvent(TimeChangeAction.TIME_CHANGED, 15));
        screen.onEvent(new AmountEvent(TimeChangeAction.EXIT, null));
        assertTrue(screen.getFinished());
        assertNull(screen.selectedMinutes);
    }
}
