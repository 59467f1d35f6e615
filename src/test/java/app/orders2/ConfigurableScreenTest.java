package app.orders2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.dispatch5.MainScreenFactory;
import app.screen.factory.ScreenContext;
import core.AppContext;
import events.ExitAction;
import events.RatingEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A10.3: the guide (variant 0) closes on its back action. */
@RunWith(RobolectricTestRunner.class)
public class ConfigurableScreenTest {
    @Test
    public void guideClosesOnBack() {
        ScreenContext screens = new ScreenContext(null, new AppContext(RuntimeEnvironment.getApplication()), null);
        ConfigurableScreen guide = (ConfigurableScreen) new MainScreenFactory(screens, 17).get();
        assertFalse(guide.getFinished());

        guide.onEvent(new RatingEvent(ExitAction.EXIT, null));
        assertTrue(guide.getFinished());
    }
}
