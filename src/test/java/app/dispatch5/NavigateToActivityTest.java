package app.dispatch5;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import app.screen.factory.ScreenContext;

import com.lanviren.taxi.android.presentation.SelectTopUpMethodActivity;
import com.lanviren.taxi.android.presentation.TopUpConfirmationActivity;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.newdriver.view.DriverLauncherActivity;

import drivernav.DriverNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class NavigateToActivityTest {
    @Test
    public void launchTableOpensTheActivityWithItsControllerId() {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        DriverNavigator navigator = app.navigator;
        ScreenContext context = new ScreenContext(navigator, null, navigator);
        DriverLauncherActivity screen = Robolectric.buildActivity(DriverLauncherActivity.class).setup().get();

        // As CaseMapper opens the top-up methods: kind 28, faded in.
        new NavigateToActivityConsumer(context, 28).accept(12);
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(SelectTopUpMethodActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(12, started.getIntExtra("controller_id", -1));
        assertEquals(R.anim.nav_fade_in, Shadows.shadowOf(screen).getPendingTransitionEnterAnimationResourceId());

        // As TopUpPresenter opens the confirmation: kind 1, right to left.
        new NavigateToActivityConsumer(context, 1).accept(7);
        started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(TopUpConfirmationActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(7, started.getIntExtra("controller_id", -1));
        assertEquals(R.anim.nav_slide_in_right, Shadows.shadowOf(screen).getPendingTransitionEnterAnimationResourceId());
    }
}
