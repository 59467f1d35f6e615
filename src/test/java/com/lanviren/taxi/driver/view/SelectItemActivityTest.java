package com.lanviren.taxi.driver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import app.driver.ui.ItemTwoViewHolder;
import app.dispatch3.DriverSessionPresenter;
import app.factory2.ObjectFactory;
import app.model.CompanyInfo;
import app.screen.factory.ScreenContext;
import app.screen.factory.ScreenRouter;
import app.ui.callbacks.RoutedConsumer;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.newdriver.view.DriverLauncherActivity;
import core.AppContext;
import driver.onboarding.DriverOnboardingStep;
import driver.onboarding.DriverRegistrationController;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import recycler.RecyclerWidget;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A9.16: the registration's company page (RoutedConsumer 25) opens the select-item picker, which shows that page with its add button and its options list of item rows. */
@RunWith(RobolectricTestRunner.class)
public class SelectItemActivityTest {
    @Test
    public void companyPageOpensInThePicker() {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        new DriverSessionPresenter(Schedulers.trampoline()).tariffOptions = app.component;
        Robolectric.buildActivity(DriverLauncherActivity.class).setup();
        DriverRegistrationController controller = new DriverRegistrationController(new AppContext(app));
        controller.binding.appState.companyInfo = new CompanyInfo(new ArrayList<>(Arrays.asList("Taxi Nord")));
        DriverOnboardingStep step = new DriverOnboardingStep(controller);
        ScreenContext screens = app.component.getScreenContext();

        screens.openScreen(null, new ObjectFactory(step, 15), new RoutedConsumer(step, 25)).start();
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(SelectItemActivity.class.getName(), started.getComponent().getClassName());

        SelectItemActivity picker = Robolectric.buildActivity(SelectItemActivity.class, started).create().get();
        assertFalse(picker.isFinishing());
        assertSame(ScreenRouter.find(started.getIntExtra("controller_id", 0)), picker.screen);
        assertNotNull(picker.findViewById(R.id.addItemButton));
        // The options list is the optionsView, whose rows are made as ItemTwoViewHolders.
        RecyclerWidget options = (RecyclerWidget) picker.taskState.getValue();
        assertSame(picker.findViewById(R.id.optionsView), options.view);
        assertTrue(options.adapter.g((ViewGroup) options.view, 1) instanceof ItemTwoViewHolder);
    }
}
