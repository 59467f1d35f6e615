/*
 * Forwards an integer to the context host's navigator to open one activity, with the launcher's
 * kind choosing the activity class and the transition. Kinds 0 to 8 each have their own branch,
 * and any other kind opens the channel selection screen. Most branches cast the host to
 * DriverNavigator, but kinds 3 and 6 cast it to ActivityNavigator. The host must therefore
 * implement whichever type the chosen kind needs.
 */
package app.screen.factory;

import com.lanviren.taxi.android.presentation.TransactionsActivity;
import com.lanviren.taxi.android.presentation.creditcards.CreditCardsActivity;
import com.lanviren.taxi.driver.view.DriverFloatingButtonActivity;
import com.lanviren.taxi.driver.view.DriverSelectChannelsActivity;
import com.lanviren.taxi.driver.view.DriverStripeInfoActivity;
import com.lanviren.taxi.driver.view.DriverTurnOnLocationServicesActivity;
import com.lanviren.taxi.driver.view.DriverVehicleInfoActivity;
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity;
import com.lanviren.taxi.driver.view.account.transfer.DriverSendCreditActivity;

import app.dispatch3.DriverNavigatorHost;

import app.ui2.TransitionType;

import drivernav.DriverNavigator;

import navigation.ActivityNavigator;

import java.util.function.Consumer;

public final class DriverActivityLauncher implements Consumer {
    /**
     * Fixed at construction; selects the branch taken by every later accept call.
     */
    public final int kind;
    public final ScreenContext owner;

    public DriverActivityLauncher(ScreenContext ctx, int k) {
        kind = k; owner = ctx;
    }

    @Override
    public final void accept(Object arg) {
        // A null argument fails on unboxing and a non-Integer argument fails on the cast, both
        // before the host is touched.
        int code = (Integer) arg;
        switch (kind) {
            case 0 -> {
                ((DriverNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(
                        DriverSendCreditActivity.class, code, TransitionType.RIGHT_TO_LEFT);
            }
            case 1 -> {
                ((DriverNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(
                        DriverStripeInfoActivity.class, code, TransitionType.RIGHT_TO_LEFT);
            }
            case 2 -> {
                ((DriverNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(
                        DriverTurnOnLocationServicesActivity.class, code, TransitionType.FROM_BOTTOM);
            }
            // One of two branches, with kind 6, that go through ActivityNavigator rather than
            // DriverNavigator.
            case 3 -> {
                ((ActivityNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(
                        CreditCardsActivity.class, code, TransitionType.RIGHT_TO_LEFT);
            }
            case 4 -> {
                ((DriverNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(
                        DriverCreditInfoActivity.class, code, TransitionType.FROM_BOTTOM);
            }
            // Opens the same activity as the default branch; only the transition differs,
            // FROM_BOTTOM here and RIGHT_TO_LEFT there.
            case 5 -> {
                ((DriverNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(
                        DriverSelectChannelsActivity.class, code, TransitionType.FROM_BOTTOM);
            }
            case 6 -> {
                ((ActivityNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(
                        TransactionsActivity.class, code, TransitionType.RIGHT_TO_LEFT);
            }
            case 7 -> {
                ((DriverNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(
                        DriverVehicleInfoActivity.class, code, TransitionType.RIGHT_TO_LEFT);
            }
            case 8 -> {
                ((DriverNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(
                        DriverFloatingButtonActivity.class, code, TransitionType.RIGHT_TO_LEFT);
            }
            // Any kind outside 0 to 8 lands here, negatives included; for example, kind 9 with
            // argument 3 opens DriverSelectChannelsActivity with 3 and RIGHT_TO_LEFT.
            default -> {
                ((DriverNavigator) ((DriverNavigatorHost) owner.host)).navigateTo(
                        DriverSelectChannelsActivity.class, code, TransitionType.RIGHT_TO_LEFT);
            }
        }
    }
}
