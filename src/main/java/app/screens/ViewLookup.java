/*
 * Maps a screen object to one of its held views or helpers. The case index is fixed at
 * construction and each apply call takes a single switch branch. Most branches cast the argument
 * to a host interface, then to its concrete activity, read one of that activity's Lazy fields and
 * return getValue cast to the expected type. The activities are DriverMainActivity,
 * FeedbackTopicsActivity, CustomIntegrationActivity and DriverOnTheWayActivity. A few branches
 * handle a plain holder or NoOpHolder instead. An argument of the wrong class throws
 * ClassCastException, and a null argument throws NullPointerException on the field read.
 */
package app.screens;

import app.lazy.Lazy;

import app.order.ui.ScreenAction;

import app.common.ValueHolder;
import app.feedback.FeedbackHost;
import app.integration.IntegrationHost;
import app.progress.ProgressCounter;
import app.urls.UrlManager;

import com.lanviren.taxi.android.presentation.view.CustomIntegrationActivity;
import com.lanviren.taxi.android.presentation.view.FeedbackTopicsActivity;
import com.lanviren.taxi.driver.view.DriverMainActivity;
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;

import java.util.function.Function;

import app.driver.ui.ActivityVisibilityView;
import app.ontheway.OnTheWayAlertView;
import app.driver.ui.OnTheWayCheckView;
import app.driver.ui.OnTheWayContainerItem;
import app.ontheway.OnTheWayFooterView;
import app.ontheway.OnTheWayMapView;
import app.ontheway.OnTheWayPanelView;
import app.ontheway.OnTheWayRouteView;
import app.ontheway.OnTheWayStatusView;
import app.ontheway.OnTheWayTimerView;
import app.ontheway.RecaptchaHolder;

import app.ui.items.BottomBarItem;
import app.ui.items.MenuItemHolder;
import app.ui.items.RecaptchaHandle;
import app.ui.items.ToolbarItem;

import app.ui.state.IntegrationState;

import tasks.ConnectionState;

public final class ViewLookup implements Function {
    public final int caseIndex;

    public ViewLookup(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object apply(Object obj) {
        // Indexes 0 to 6 read DriverMainActivity, 9 and 10 FeedbackTopicsActivity, 12 to 14
        // CustomIntegrationActivity, and 15 to 28 and default DriverOnTheWayActivity.
        switch (caseIndex) {
            case 0:
                // The cast to NavigableScreen and then to DriverMainActivity means the argument
                // must be that activity, not just any NavigableScreen.
                return (RecaptchaHolder) ((Lazy) ((DriverMainActivity) (NavigableScreen) obj).redeemActionView).getValue();
            case 1:
                return (OnTheWayStatusView) ((Lazy) ((DriverMainActivity) (NavigableScreen) obj).lazyView7).getValue();
            case 2:
                return (ToolbarItem) ((Lazy) ((DriverMainActivity) (NavigableScreen) obj).manageCreditCardHint)
                        .getValue();
            case 3:
                // Cases 3 to 6 share one shape and differ only in which drawer field they read,
                // each cast to RecaptchaHandle.
                return (RecaptchaHandle) ((Lazy) ((DriverMainActivity) (NavigableScreen) obj).drawerLazy3).getValue();
            case 4:
                return (RecaptchaHandle) ((Lazy) ((DriverMainActivity) (NavigableScreen) obj).drawerLazy4).getValue();
            case 5:
                return (RecaptchaHandle) ((Lazy) ((DriverMainActivity) (NavigableScreen) obj).drawerLazy5).getValue();
            case 6:
                return (RecaptchaHandle) ((Lazy) ((DriverMainActivity) (NavigableScreen) obj).drawerLazy6).getValue();
            // The getClass call checks the argument: null throws NullPointerException and any
            // other class throws ClassCastException. Only a NoOpHolder gets through, and the
            // result is then null.
            case 7:
                ((NoOpHolder) obj).getClass();
                return null;
            case 8:
                // Only a null argument is accepted here.
                if (obj != null) {
                    throw new ClassCastException();
                }
                // Each call builds a new NoOpHolder. All NoOpHolders compare as the same item with
                // the same content, so which instance is returned makes no difference to those
                // checks.
                return new NoOpHolder();
            case 9:
                return (RecaptchaHandle) ((Lazy) ((FeedbackTopicsActivity) ((FeedbackHost) obj)).topicsLazy0).getValue();
            case 10:
                return (ConnectionState) ((Lazy) ((FeedbackTopicsActivity) ((FeedbackHost) obj)).topicsLazy1).getValue();
            case 11:
                // Unlike the other cases this reads a plain field, value, from a ValueHolder and
                // calls no getValue.
                return (ProgressCounter) ((ValueHolder) obj).value;
            case 12:
                return (MenuItemHolder) ((Lazy) ((CustomIntegrationActivity) ((IntegrationHost) obj)).integrationLazy0)
                        .getValue();
            case 13:
                return (UrlManager) ((Lazy) ((CustomIntegrationActivity) ((IntegrationHost) obj)).integrationLazy1).getValue();
            case 14:
                return (IntegrationState) ((Lazy) ((CustomIntegrationActivity) ((IntegrationHost) obj)).integrationLazy2)
                        .getValue();
            case 15:
                // Cases 15 to 28 and default all read DriverOnTheWayActivity. They differ in the
                // field and in the result cast, for example 15 returns a BottomBarItem and 18 an
                // OnTheWayTimerView.
                return (BottomBarItem) ((Lazy) ((DriverOnTheWayActivity) ((ScreenAction) obj)).lazyView1).getValue();
            case 16:
                return (OnTheWayFooterView) ((Lazy) ((DriverOnTheWayActivity) ((ScreenAction) obj)).lazyView24).getValue();
            case 17:
                return (ActivityVisibilityView) ((Lazy) ((DriverOnTheWayActivity) ((ScreenAction) obj)).lazyView2).getValue();
            case 18:
                return (OnTheWayTimerView) ((Lazy) ((DriverOnTheWayActivity) ((ScreenAction) obj)).lazyView34).getValue();
            case 19:
                return (ToolbarItem) ((Lazy) ((DriverOnTheWayActivity) ((ScreenAction) obj)).lazyView35).getValue();
            case 20:
                return (OnTheWayPanelView) ((Lazy) ((DriverOnTheWayActivity) ((ScreenAction) obj)).lazyView26).getValue();
            case 21:
                return (RecaptchaHandle) ((Lazy) ((DriverOnTheWayActivity) ((ScreenAction) obj)).lazyView27).getValue();
            case 22:
                return (OnTheWayAlertView) ((Lazy) ((DriverOnTheWayActivity) ((ScreenAction) obj)).lazyView28).getValue();
            case 23:
                return (ToolbarItem) ((Lazy) ((DriverOnTheWayActivity) ((ScreenAction) obj)).lazyView29).getValue();
            case 24:
                return (OnTheWayMapView) ((Lazy) ((DriverOnTheWayActivity) ((ScreenAction) obj)).lazyView31).getValue();
            case 25:
                return (OnTheWayRouteView) ((Lazy) ((DriverOnTheWayActivity) ((ScreenAction) obj)).lazyView32).getValue();
            case 26:
                // This reads the field named bottomBar but casts its value to RecaptchaHandle, not
                // BottomBarItem as in case 15.
                return (RecaptchaHandle) ((Lazy) ((DriverOnTheWayActivity) ((ScreenAction) obj)).bottomBar)
                        .getValue();
            case 27:
                return (RecaptchaHandle) ((Lazy) ((DriverOnTheWayActivity) ((ScreenAction) obj)).lazyView33).getValue();
            case 28:
                return (OnTheWayCheckView) ((Lazy) ((DriverOnTheWayActivity) ((ScreenAction) obj)).lazyView18).getValue();
            // Any index outside 0 to 28, negatives included, lands here and returns the
            // OnTheWayContainerItem.
            default:
                return (OnTheWayContainerItem) ((Lazy) ((DriverOnTheWayActivity) ((ScreenAction) obj)).lazyView3).getValue();
        }
    }
}
