package com.lanviren.taxi.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import app.dispatch3.DriverSessionPresenter;
import app.state.DriverState;


import com.lanviren.taxi.newdriver.view.DriverLauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appStartsOnTheLauncherActivity() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DriverApp);
        DriverApp app = DriverApp.getInstance();
        assertNotNull(app);
        // The graph is built at start and reaches the screens through the shared app context.
        assertNotNull(app.component);
        assertEquals(app.component, app.appContext.holder.component);
        assertEquals(app.appContext, app.component.getScreenContext().appContext);
        // So is the driver's session: the presenter the screens share injects from the same graph.
        assertEquals(app.session.presenter, DriverSessionPresenter.current());
        assertEquals(app.component, DriverSessionPresenter.current().tariffOptions);
        // The manifest's MAIN/LAUNCHER entry resolves to the launcher activity.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        assertEquals(DriverLauncherActivity.class.getName(), launchers.get(0).activityInfo.name);

        ActivityController<DriverLauncherActivity> controller = Robolectric.buildActivity(DriverLauncherActivity.class).setup();
        assertTrue(controller.get().isResumed());
        assertNotNull(controller.get().findViewById(R.id.launcher_title));
    }

    @Test
    public void sessionBalanceReachesTheGraph() {
        DriverApp app = DriverApp.getInstance();
        api.TimingEntry entry = new api.TimingEntry();
        entry.value = 1250L;
        entry.generation = 1L;
        model.TransactionsEvent batch = new model.TransactionsEvent();
        batch.transactions = new java.util.ArrayList<>(List.of(entry));
        ((DriverSessionPresenter) app.session.presenter).handleMessage(batch).test().assertComplete();
        assertEquals(Long.valueOf(1250L), ((balance.Balance) app.component.balanceProvider.get()).amount.value);
    }

    @Test
    public void sessionContactsReachTheDriverState() {
        DriverApp app = DriverApp.getInstance();
        model.ContactEvent contact = new model.ContactEvent();
        contact.supportPhone = "+3725550000";
        ((DriverSessionPresenter) app.session.presenter).handleMessage(contact).test().assertComplete();
        assertEquals("+3725550000", DriverState.current().contactInfo.phone);
    }
}
