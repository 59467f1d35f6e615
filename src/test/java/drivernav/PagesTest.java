package drivernav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toolbar;

import app.views.ToolbarScreenView;

import com.lanviren.taxi.android.presentation.BaseActivity;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Pages reached from the start through the main page's side menu (their factory and launcher as the
 * program gives them, the activity the navigator starts) build their views in their activities, show
 * the texts their presenters bind and hand their first button's click to their presenter.
 */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    @Rule
    public final AppStart.Backend backend = new AppStart.Backend();

    /** The page the side menu's item opens from the main page, created and shown. */
    private static BaseActivity fromMenu(Activity main, int item) throws Exception {
        main.findViewById(item).performClick();
        BaseActivity page = (BaseActivity) AppStart.next();
        assertFalse(page.isFinishing());
        return page;
    }

    /** Taps the credit page's section row with that title; returns the page it opens. */
    private static BaseActivity section(Activity credit, int title) throws Exception {
        ViewGroup rows = credit.findViewById(R.id.driver_credit_info_history_list);
        AppStart.await(() -> rows.getChildCount() > 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().toString().equals(credit.getString(title))) {
                rows.getChildAt(i).performClick();
            }
        }
        return (BaseActivity) AppStart.next();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The profile and settings pages build their toolbar views in their parent; its navigation closes them. */
    @Test
    public void profileAndSettingsBuildTheirToolbarsAndCloseFromThem() throws Exception {
        Activity main = AppStart.knownDriver();
        BaseActivity profile = fromMenu(main, R.id.main_drawer_profile);
        ToolbarScreenView view = (ToolbarScreenView) profile.screen.getView();
        Toolbar toolbar = (Toolbar) view.binding.title.view;
        assertEquals(view.texts().profileTitle(), toolbar.getTitle().toString());
        assertSame(view.root.getParent(), profile.findViewById(android.R.id.content));
        BaseActivity settings = fromMenu(main, R.id.main_drawer_settings);
        assertEquals(view.texts().settingsTitle(), ((Toolbar) ((ToolbarScreenView) settings.screen.getView()).binding.title.view).getTitle().toString());

        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(profile.screen.destroyed);
        assertTrue(profile.isFinishing());
    }

    /** The job history, the credit history and the Stripe Connect page set up their titles in their activities. */
    @Test
    public void historiesAndStripeConnectBindTheirTitles() throws Exception {
        Activity main = AppStart.knownDriver();
        BaseActivity jobs = fromMenu(main, R.id.main_drawer_recent_jobs);
        app.driver.credit.CreditInfoFlow flow = (app.driver.credit.CreditInfoFlow) jobs.screen.getView();
        assertEquals(flow.creditStrings().titleText(), text(jobs, R.id.trip_list_header));
        assertEquals(flow.creditStrings().descriptionText(), text(jobs, R.id.trip_list_subheader));

        BaseActivity credit = fromMenu(main, R.id.main_drawer_credit);
        BaseActivity history = section(credit, R.string.text_credit_section_transaction_history);
        app.wallet.flow.ScreenFlow labels = (app.wallet.flow.ScreenFlow) history.screen.getView();
        assertEquals(labels.labels().titleText(), text(history, R.id.transactions_title));
        assertEquals(labels.labels().footerText(), text(history, R.id.transactions_footer));

        BaseActivity stripe = section(credit, R.string.text_credit_section_payout_stripe);
        app.screen.ScreenFeature feature = (app.screen.ScreenFeature) stripe.screen.getView();
        assertEquals(feature.source().settingsTitle(), text(stripe, R.id.driver_stripe_title));
        assertEquals(feature.source().settingsFooter(), text(stripe, R.id.driver_stripe_footer));
    }

    /** With location switched off the location page opens over the main page, builds its view in its activity; it asks the location policy first (Accept keeps it accepted); its second button closes it. */
    @Test
    public void locationPageBuildsItsViewAndClosesFromIt() throws Exception {
        shadowOf(DriverApp.getInstance().getSystemService(android.location.LocationManager.class)).setLocationEnabled(false);
        AppStart.knownDriver();
        BaseActivity page = AppStart.started(com.lanviren.taxi.driver.view.DriverTurnOnLocationServicesActivity.class);
        app.location.ui.LocationScreenView view = (app.location.ui.LocationScreenView) page.screen.getView();
        assertEquals(view.texts().locationTitle(), ((TextView) view.binding.title.view).getText().toString());
        AppStart.await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        android.app.AlertDialog policy = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(page.getString(R.string.common_location_permission_details), shadowOf(policy).getMessage().toString());
        policy.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        AppStart.await(() -> "true".equals(screen.ScreenStorage.shared().get("locationPolicyAccepted")));
        view.binding.secondaryButton.view.performClick();
        assertTrue(page.screen.destroyed);
    }
}
