package com.lanviren.taxi.driver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.dispatch3.DriverSessionPresenter;
import app.dispatch5.MainScreenFactory;
import app.dispatch5.NavigateToActivityConsumer;
import app.screen.factory.ScreenContext;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.newdriver.view.DriverLauncherActivity;
import io.reactivex.rxjava3.schedulers.Schedulers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * A9.15: the subscription details page opened by the navigator (NavigateToActivityConsumer 18) lays out its period
 * and action views and shows its message; recreated without its screen it finishes and shows nothing. Its own screen
 * (ScreenFeature v14's presenter) is built by nothing in the program, so the page is opened for the set-time screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverSubscriptionDetailsActivityTest {
    @Test
    public void openedPageShowsItsViewsAndMessage() {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        new DriverSessionPresenter(Schedulers.trampoline()).tariffOptions = app.component;
        Robolectric.buildActivity(DriverLauncherActivity.class).setup();
        ScreenContext screens = app.component.getScreenContext();
        screens.openScreen(null, new MainScreenFactory(screens, 6), new NavigateToActivityConsumer(screens, 18)).start();
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(DriverSubscriptionDetailsActivity.class.getName(), started.getComponent().getClassName());

        DriverSubscriptionDetailsActivity page = Robolectric.buildActivity(DriverSubscriptionDetailsActivity.class, started).create().get();
        assertFalse(page.isFinishing());
        assertTrue(page.findViewById(R.id.subscription_details_expiration) != null && page.findViewById(R.id.subscription_details_renew) != null);
        assertEquals(app.getString(R.string.subscription_details_message), page.messageView.message);
    }

    @Test
    public void pageWithoutItsScreenFinishesAndShowsNothing() {
        DriverSubscriptionDetailsActivity page = Robolectric.buildActivity(DriverSubscriptionDetailsActivity.class).create().get();
        assertTrue(page.isFinishing());
        assertNull(page.messageView.message);
        assertNull(page.findViewById(R.id.subscription_details_name));
    }
}
