package app.dispatch5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.orders2.SetTimePresenter;
import app.screen.factory.ScreenContext;
import app.screen.factory.ScreenRouter;
import core.AppContext;
import events.AmountEvent;
import events.TimeChangeAction;
import io.reactivex.rxjava3.observers.TestObserver;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A3.2: a screen supplier builds a new presenter per get(); the context's router keeps it open under a controller id until it closes. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenFactoryTest {
    @Test
    public void openedScreenIsFoundByIdAndEmittedWhenClosed() {
        ScreenContext screens = new ScreenContext(null, new AppContext(RuntimeEnvironment.getApplication()), null);
        MainScreenFactory setTime = new MainScreenFactory(screens, 6);
        assertNotSame(setTime.get(), setTime.get());

        List<Integer> ids = new ArrayList<>();
        TestObserver<Object> closed = screens.router.open(null, setTime, id -> ids.add((Integer) id)).test();
        SetTimePresenter screen = (SetTimePresenter) ScreenRouter.find(ids.get(0));
        assertSame(screens, screen.screenContext);
        closed.assertNoValues();

        screen.onEvent(new AmountEvent(TimeChangeAction.TIME_CHANGED, 20));
        screen.onEvent(new AmountEvent(TimeChangeAction.SET_TIME, null));
        closed.assertValue(screen);
        assertEquals(Integer.valueOf(20), screen.selectedMinutes);
        assertNull(ScreenRouter.find(ids.get(0)));
    }
}
