/*
 * Opens one activity when given an integer. The launcher's kind fixes which activity class and
 * which transition are used, and the integer from accept is passed on unchanged. Kinds 0 to 28
 * each pick a class and a transition, and any other kind opens the payout documents screen. The
 * context's host does the navigation after being cast to ActivityNavigator or to DriverNavigator.
 * The host must therefore implement DriverNavigatorHost and whichever navigator the chosen case
 * casts to.
 */
package app.screen.factory;

import com.lanviren.taxi.android.presentation.EmergencyActivity;
import com.lanviren.taxi.android.presentation.chat.ChatActivity;
import com.lanviren.taxi.android.presentation.flocash.PaymentAccountDetailsActivity;
import com.lanviren.taxi.android.presentation.pix.PixDetailsActivity;
import com.lanviren.taxi.android.presentation.view.AboutFeatureActivity;
import com.lanviren.taxi.android.presentation.view.FeedbackTopicsActivity;
import com.lanviren.taxi.android.presentation.view.GetInTouchActivity;
import com.lanviren.taxi.android.presentation.view.ListPageActivity;
import com.lanviren.taxi.android.presentation.view.WebBrowserActivity;
import com.lanviren.taxi.driver.view.DriverBackgroundRestrictionsActivity;
import com.lanviren.taxi.driver.view.DriverEnterAmountActivity;
import com.lanviren.taxi.driver.view.DriverLadderActivity;
import com.lanviren.taxi.driver.view.DriverPaymentActivity;
import com.lanviren.taxi.driver.view.DriverPaymentChangeActivity;
import com.lanviren.taxi.driver.view.DriverPaymentStatusActivity;
import com.lanviren.taxi.driver.view.DriverPayoutDocumentsActivity;
import com.lanviren.taxi.driver.view.DriverPreorderOfferActivity;
import com.lanviren.taxi.driver.view.DriverRecentJobsActivity;
import com.lanviren.taxi.driver.view.DriverRecentOrderActivity;
import com.lanviren.taxi.driver.view.DriverScheduledJobsActivity;
import com.lanviren.taxi.driver.view.DriverSyncTimeActivity;
import com.lanviren.taxi.driver.view.DriverWorkingRadiusActivity;
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity;
import com.lanviren.taxi.driver.view.account.transfer.DriverRecipientSearchActivity;

import app.dispatch3.DriverNavigatorHost;

import app.ui2.TransitionType;

import drivernav.DriverNavigator;

import navigation.ActivityNavigator;

import java.util.function.Consumer;

public final class ActivityLauncher implements Consumer {
    /**
     * Set once at construction and selects the switch branch in accept, so a launcher opens the
     * same screen every time it is called.
     */
    public final int kind;
    /**
     * Supplies host, the object every branch casts to a navigator and calls navigateTo on.
     */
    public final ScreenContext owner;

    /**
     * Only stores the context and kind; nothing is checked here, so a host of the wrong type fails
     * later, inside accept.
     */
    public ActivityLauncher(ScreenContext ctx, int k) {
        kind = k; owner = ctx;
    }

    /**
     * Navigates once per call, so calling accept twice calls navigateTo twice with the same class
     * and transition.
     */
    @Override
    public final void accept(Object arg) {
        // Unboxing cast: a null argument throws NullPointerException and a non-Integer argument
        // throws ClassCastException, both before any navigation.
        int code = (Integer) arg;
        // Each branch casts host twice, first to DriverNavigatorHost and then to ActivityNavigator
        // or DriverNavigator, depending on the case; a host lacking either type makes that branch
        // throw ClassCastException. For example, kind 0 with argument 5 calls
        // navigateTo(PixDetailsActivity.class, 5, FROM_BOTTOM).
        switch (kind) {
            case 0 -> {
                ((ActivityNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(
                        PixDetailsActivity.class, code, TransitionType.FROM_BOTTOM);
            }
            case 1 -> {
                ((ActivityNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(
                        WebBrowserActivity.class, code, TransitionType.RIGHT_TO_LEFT);
            }
            case 2 -> {
                ((ActivityNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(
                        ChatActivity.class, code, TransitionType.FROM_BOTTOM);
            }
            case 3 -> {
                ((ActivityNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(
                        PaymentAccountDetailsActivity.class, code, TransitionType.FROM_BOTTOM);
            }
            // Kinds 4 and 15 both open EmergencyActivity with the FADE transition.
            case 4 -> {
                ((ActivityNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(
                        EmergencyActivity.class, code, TransitionType.FADE);
            }
            case 5 -> {
                ((DriverNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(
                        DriverPaymentChangeActivity.class, code, TransitionType.RIGHT_TO_LEFT);
            }
            case 6 -> {
                ((DriverNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(
                        DriverEnterAmountActivity.class, code, TransitionType.FROM_BOTTOM);
            }
            case 7 -> {
                ((DriverNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(
                        DriverPaymentActivity.class, code, TransitionType.RIGHT_TO_LEFT);
            }
            // Kind 28 repeats this activity and transition.
            case 8 -> {
                ((DriverNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(
                        DriverRecentOrderActivity.class, code, TransitionType.RIGHT_TO_LEFT);
            }
            case 9 -> {
                ((DriverNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(
                        DriverPaymentStatusActivity.class, code, TransitionType.RIGHT_TO_LEFT);
            }
            // GetInTouchActivity goes through ActivityNavigator, like kinds 0 to 4.
            case 10 -> {
                ((ActivityNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(
                        GetInTouchActivity.class, code, TransitionType.RIGHT_TO_LEFT);
            }
            case 11 -> {
                ((DriverNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(
                        DriverBackgroundRestrictionsActivity.class, code, TransitionType.FROM_BOTTOM);
            }
            case 12 -> {
                ((DriverNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(
                        DriverRecentJobsActivity.class, code, TransitionType.RIGHT_TO_LEFT);
            }
            // ListPageActivity is opened by two kinds that differ only in transition: 13 slides
            // right to left and 19 comes from the bottom.
            case 13 -> {
                ((ActivityNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(
                        ListPageActivity.class, code, TransitionType.RIGHT_TO_LEFT);
            }
            // Same activity and transition as kind 3.
            case 14 -> {
                ((ActivityNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(
                        PaymentAccountDetailsActivity.class, code, TransitionType.FROM_BOTTOM);
            }
            case 15 -> {
                ((ActivityNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(
                        EmergencyActivity.class, code, TransitionType.FADE);
            }
            case 16 -> {
                ((DriverNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(
                        DriverPreorderOfferActivity.class, code, TransitionType.FROM_BOTTOM);
            }
            case 17 -> {
                ((ActivityNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(
                        FeedbackTopicsActivity.class, code, TransitionType.RIGHT_TO_LEFT);
            }
            case 18 -> {
                ((DriverNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(
                        DriverScheduledJobsActivity.class, code, TransitionType.RIGHT_TO_LEFT);
            }
            case 19 -> {
                ((ActivityNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(
                        ListPageActivity.class, code, TransitionType.FROM_BOTTOM);
            }
            // DriverCreditInfoActivity is opened by kinds 20, 25 and 27; only 20 uses
            // RIGHT_TO_LEFT, and the other two use FROM_BOTTOM.
            case 20 -> {
                ((DriverNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(
                        DriverCreditInfoActivity.class, code, TransitionType.RIGHT_TO_LEFT);
            }
            case 21 -> {
                ((DriverNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(
                        DriverSyncTimeActivity.class, code, TransitionType.FROM_BOTTOM);
            }
            // One of three FADE branches, with kinds 4 and 15.
            case 22 -> {
                ((DriverNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(
                        DriverWorkingRadiusActivity.class, code, TransitionType.FADE);
            }
            case 23 -> {
                ((DriverNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(
                        DriverLadderActivity.class, code, TransitionType.RIGHT_TO_LEFT);
            }
            case 24 -> {
                ((ActivityNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(
                        AboutFeatureActivity.class, code, TransitionType.RIGHT_TO_LEFT);
            }
            case 25 -> {
                ((DriverNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(
                        DriverCreditInfoActivity.class, code, TransitionType.FROM_BOTTOM);
            }
            case 26 -> {
                ((DriverNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(
                        DriverRecipientSearchActivity.class, code, TransitionType.RIGHT_TO_LEFT);
            }
            case 27 -> {
                ((DriverNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(
                        DriverCreditInfoActivity.class, code, TransitionType.FROM_BOTTOM);
            }
            case 28 -> {
                ((DriverNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(
                        DriverRecentOrderActivity.class, code, TransitionType.RIGHT_TO_LEFT);
            }
            // Catches every kind outside 0 to 28, negative values included, so an unexpected kind
            // still navigates here rather than doing nothing.
            default -> {
                ((DriverNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(
                        DriverPayoutDocumentsActivity.class, code, TransitionType.RIGHT_TO_LEFT);
            }
        }
    }
}
