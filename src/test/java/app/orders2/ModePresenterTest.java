package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.dispatch3.DriverSessionPresenter;
import app.dispatch5.MainScreenFactory;
import app.screen.factory.ScreenContext;
import app.screen.factory.ScreenRouter;
import com.lanviren.taxi.android.presentation.view.AboutFeatureActivity;
import com.lanviren.taxi.driver.DriverApp;
import core.AppContext;
import drivernav.DriverNavigator;
import eventtypes.ProfileEditAction;
import events.ProfileEditEvent;
import io.reactivex.rxjava3.schedulers.Schedulers;
import navigation.PendingNavigation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A10.4: the driver-levels screen opens the about page on its action and closes on back. */
@RunWith(RobolectricTestRunner.class)
public class ModePresenterTest {
    @Test
    public void actionOpensTheAboutPageAndBackCloses() {
        new DriverSessionPresenter(Schedulers.trampoline());
        DriverNavigator navigator = DriverApp.getInstance().navigator;
        ScreenContext screens = new ScreenContext(navigator, new AppContext(DriverApp.getInstance()), navigator);
        ModePresenter levels = (ModePresenter) new MainScreenFactory(screens, 16).get();
        // What inject sets from the session's component (inject(DriverApp.component) fails its sessionProvider cast).
        levels.repository = screens;

        levels.onEvent(new ProfileEditEvent(ProfileEditAction.CONTINUE, null));
        PendingNavigation opened = (PendingNavigation) navigator.pendingNavigations.getLast();
        assertEquals(AboutFeatureActivity.class, opened.target);
        Object about = ScreenRouter.find(opened.controllerId);
        assertTrue(about instanceof ConfigurableScreen);
        assertEquals(0, ((ConfigurableScreen) about).variant);
        assertFalse(levels.getFinished());

        levels.onEvent(new ProfileEditEvent(ProfileEditAction.BACK, null));
        assertTrue(levels.getFinished());
    }
}
