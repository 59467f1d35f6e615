package com.lanviren.taxi.driver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * A9.3: the work profile page opened by the navigator (NavigateToActivityConsumer 26) lays out display name, work
 * area and bill rate with their required-field messages hidden, and shows its loading dialog while saving. No work
 * profile screen exists in the program, so the page is opened for the set-time screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverWorkProfileActivityTest {
    @Test
    public void openedPageShowsItsFieldsAndTheLoadingDialog() {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        new DriverSessionPresenter(Schedulers.trampoline()).tariffOptions = app.component;
        Robolectric.buildActivity(DriverLauncherActivity.class).setup();
        ScreenContext screens = app.component.getScreenContext();
        screens.openScreen(null, new MainScreenFactory(screens, 6), new NavigateToActivityConsumer(screens, 26)).start();
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(DriverWorkProfileActivity.class.getName(), started.getComponent().getClassName());

        DriverWorkProfileActivity page = Robolectric.buildActivity(DriverWorkProfileActivity.class, started).create().get();
        assertFalse(page.isFinishing());
        assertTrue(page.findViewById(R.id.driver_work_display_name) != null && page.findViewById(R.id.driver_work_area) != null
                && page.findViewById(R.id.driver_work_bill_rate) != null);
        assertEquals(View.GONE, page.findViewById(R.id.driver_work_area_required_field_msg).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.driver_work_bill_rate_required_field_msg).getVisibility());

        page.setLoading(true);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertFalse(Shadows.shadowOf(loading).isCancelable());
        page.setLoading(false);
        assertFalse(loading.isShowing());
    }
}
