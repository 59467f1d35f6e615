package app.orders2;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.dispatch5.MainScreenFactory;
import app.screen.factory.ScreenContext;
import core.AppContext;
import events.AmountEvent;
import events.TimeChangeAction;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A10.2: the set-time screen clears the typed minutes on cancel (Confirm keeping them: MainScreenFactoryTest). */
@RunWith(RobolectricTestRunner.class)
public class SetTimePresenterTest {
    private static SetTimePresenter open() {
        ScreenContext screens = new ScreenContext(null, new AppContext(RuntimeEnvironment.getApplication()), null);
        return (SetTimePresenter) new MainScreenFactory(screens, 6).get();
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
