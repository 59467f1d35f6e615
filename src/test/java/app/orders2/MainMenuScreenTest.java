package app.orders2;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import app.dispatch3.DriverSessionPresenter;
import app.ui.screen.ViewHost;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.view.DriverLadderActivity;
import com.lanviren.taxi.newdriver.view.DriverLauncherActivity;
import core.AppContext;
import events.MenuAction;
import events.StripeEvent;
import io.reactivex.rxjava3.schedulers.Schedulers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A9.4: the side menu opens the picked item's page and counts the ladder "new" hint while shown, up to 10 views. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuScreenTest {
    private final DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();

    private MainMenuScreen menu() {
        // Nothing in the program builds the session or the menu yet: the test makes them over the app's graph.
        new DriverSessionPresenter(Schedulers.trampoline()).tariffOptions = app.component;
        DriverLauncherActivity shown = Robolectric.buildActivity(DriverLauncherActivity.class).setup().get();
        app.component.viewModule().current = new ViewHost(shown);
        MainMenuScreen menu = new MainMenuScreen(new AppContext(app));
        menu.initialize();
        return menu;
    }

    @Test
    public void ladderItemOpensTheLadderPage() {
        MainMenuScreen menu = menu();
        menu.onEvent(new StripeEvent(MenuAction.SELECT_MENU_ITEM, MenuItem.LADDER));

        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(DriverLadderActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void newHintIsCountedOnlyWhileShownAndStopsAtTen() {
        MainMenuScreen menu = menu();
        menu.onEvent(new StripeEvent(MenuAction.TOGGLE_MENU, true));
        assertEquals(0, app.component.hintCounter().count("ONBOARDING_DRIVER_LADDER_SIDE_MENU_NEW_HINT"));

        menu.menuVisible = true;
        for (int i = 0; i < 12; i++) {
            menu.onEvent(new StripeEvent(MenuAction.TOGGLE_MENU, true));
        }
        assertEquals(10, app.component.hintCounter().count("ONBOARDING_DRIVER_LADDER_SIDE_MENU_NEW_HINT"));
    }
}
