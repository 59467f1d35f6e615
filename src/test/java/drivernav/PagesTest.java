package drivernav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toolbar;

import app.dispatch5.MainScreenFactory;
import app.orders2.TaxiRidePresenter;
import app.screen.ScreenFeature;
import app.screen.factory.ActivityLauncher;
import app.screen.factory.DriverActivityLauncher;
import app.screen.factory.ScreenContext;
import app.views.ToolbarScreenView;

import com.lanviren.taxi.android.presentation.BaseActivity;
import com.lanviren.taxi.android.presentation.view.AboutFeatureActivity;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.newdriver.view.DriverLauncherActivity;

import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Pages opened the way the program opens them (their factory and launcher in the app's screen
 * context, then the activity the navigator starts) build their views in their activities, show the
 * texts their presenters bind and hand their first button's click to their presenter.
 */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    private DriverApp app;
    private ScreenContext screens;

    @Before
    public void start() {
        app = (DriverApp) RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(DriverLauncherActivity.class).setup();
        screens = app.component.getScreenContext();
    }

    @SuppressWarnings("unchecked")
    private BaseActivity open(int page, Consumer launcher) throws Exception {
        screens.openScreen(null, new MainScreenFactory(screens, page), launcher).start();
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
        BaseActivity activity = (BaseActivity) Robolectric.buildActivity(type, started).setup().get();
        assertFalse(activity.isFinishing());
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A5.2, A5.3: the profile and settings pages build their toolbar views in their parent; its navigation closes them. */
    @Test
    public void profileAndSettingsBuildTheirToolbarsAndCloseFromThem() throws Exception {
        BaseActivity profile = open(12, new ActivityLauncher(screens, 19));
        ToolbarScreenView view = (ToolbarScreenView) profile.screen.getView();
        Toolbar toolbar = (Toolbar) view.binding.title.view;
        assertEquals(view.texts().profileTitle(), toolbar.getTitle().toString());
        ViewGroup content = profile.findViewById(android.R.id.content);
        assertSame(view.root.getParent(), content);
        BaseActivity settings = open(9, new ActivityLauncher(screens, 13));
        assertEquals(view.texts().settingsTitle(), ((Toolbar) ((ToolbarScreenView) settings.screen.getView()).binding.title.view).getTitle().toString());

        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(profile.screen.destroyed);
        assertTrue(profile.isFinishing());
    }

    /** A5.7: the working radius page's activity is the ride's tracking view while bound (its radius: DriverMainActivityTest). */
    @Test
    public void workingRadiusActivityIsTheTrackingViewWhileBound() throws Exception {
        BaseActivity page = open(15, new ActivityLauncher(screens, 22));
        TaxiRidePresenter radius = (TaxiRidePresenter) page.screen;
        assertSame(page, radius.routeRecorder.callback);
    }

    /** A10.4, A8.20: the levels page and the Stripe Connect page bind the ModeView and SettingsView of their activities. */
    @Test
    public void levelsAndStripeConnectBindTheirActivitiesViews() throws Exception {
        BaseActivity levels = open(16, new ActivityLauncher(screens, 23));
        ScreenFeature feature = (ScreenFeature) levels.screen.getView();
        assertEquals(feature.source().modeTitle(), text(levels, R.id.ladder_title));
        levels.findViewById(R.id.action_button).performClick();
        Intent about = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(AboutFeatureActivity.class.getName(), about.getComponent().getClassName());

        BaseActivity stripe = open(21, new DriverActivityLauncher(screens, 1));
        assertEquals(feature.source().settingsTitle(), text(stripe, R.id.driver_stripe_title));
        assertEquals(feature.source().settingsFooter(), text(stripe, R.id.driver_stripe_footer));
    }

    /** A6.3, A6.4: the job history and the credit history set up their toolbars, titles and lists in their activities. */
    @Test
    public void jobAndCreditHistoriesBindTheirToolbarsAndTitles() throws Exception {
        BaseActivity jobs = open(8, new ActivityLauncher(screens, 12));
        app.driver.credit.CreditInfoFlow flow = (app.driver.credit.CreditInfoFlow) jobs.screen.getView();
        assertEquals(flow.creditStrings().titleText(), text(jobs, R.id.trip_list_header));
        assertEquals(flow.creditStrings().descriptionText(), text(jobs, R.id.trip_list_subheader));

        BaseActivity credit = open(24, new DriverActivityLauncher(screens, 6));
        app.wallet.flow.ScreenFlow history = (app.wallet.flow.ScreenFlow) credit.screen.getView();
        assertEquals(history.labels().titleText(), text(credit, R.id.transactions_title));
        assertEquals(history.labels().footerText(), text(credit, R.id.transactions_footer));
    }

    /** A5.1: the location page builds its view in its activity; its second button closes it. */
    @Test
    public void locationPageBuildsItsViewAndClosesFromIt() throws Exception {
        screens.launch(null, new app.screen.factory.SetScreenSupplier(screens, java.util.Set.of(), false), new DriverActivityLauncher(screens, 2)).start();
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        BaseActivity page = Robolectric.buildActivity(com.lanviren.taxi.driver.view.DriverTurnOnLocationServicesActivity.class, started).setup().get();
        app.location.ui.LocationScreenView view = (app.location.ui.LocationScreenView) page.screen.getView();
        assertEquals(view.texts().locationTitle(), ((TextView) view.binding.title.view).getText().toString());
        view.binding.secondaryButton.view.performClick();
        assertTrue(page.screen.destroyed);
    }

    /** A8.8: the payments page, opened by the navigation, is hosted by the app's session and takes its graph from it. */
    @Test
    public void paymentsPageIsHostedByTheAppsSession() throws Exception {
        BaseActivity page = open(0, new DriverActivityLauncher(screens, 8));
        assertSame(app.component.sessionHost(), page.screen.owner());
        assertEquals(View.VISIBLE, page.getWindow().getDecorView().getVisibility());
        assertTrue(page.screen.getView() instanceof screens.ScreenView);
    }
}
