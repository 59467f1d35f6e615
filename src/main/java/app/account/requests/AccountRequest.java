package app.account.requests;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import app.account.AccountActions;
import app.dispatch5.MainScreenFactory;
import app.screen.factory.ActivityLauncher;
import app.screen.factory.DriverActivityLauncher;

import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * An account request of the profile and settings screens, by kind: 3 deletes the account at the
 * backend (the answer says whether it was deleted); 4, 5 and 26 open the background restrictions,
 * the subscription details and the channels; 25 switches the floating button (without the overlay
 * permission it opens the floating button's screen, which asks for it); 20 opens the contact settings.
 */
public final class AccountRequest implements Callable<Object> {
    private static final String VIEWS = "com.lanviren.taxi.driver.view.";
    public static final String BUBBLE_PREFERENCES = "DRIVER_BUBBLE_SHARED_PREFERENCES_NAME";
    public static final String BUBBLE_ENABLED = "DRIVER_BUBBLE_ENABLED";
    public final AccountActions actions;
    public final int kind;
    /** The screen the request is made from (AccountActions.perform sets it). */
    public screen.Screen screen;

    public AccountRequest(AccountActions actions, int kind) {
        this.actions = actions;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        switch (kind) {
            case 3:
                return app.network.ApiClient.callAsDriver("driver/account/delete", new JSONObject());
            case 4:
                // The page as the login flow opens it (app.numberformat.CaseMapper kind 13).
                return actions.open(screen, new MainScreenFactory(screen.screenContext, 7), new ActivityLauncher(screen.screenContext, 11));
            case 5:
                // The subscription details (MainScreenFactory 5) in their page (NavigateToActivityConsumer 18).
                return actions.open(screen, new MainScreenFactory(screen.screenContext, 5), new app.dispatch5.NavigateToActivityConsumer(screen.screenContext, 18));
            case 26:
                // The page as the login flow opens it (app.factory3.DeferredProvider kind 2).
                return actions.open(screen, new MainScreenFactory(screen.screenContext, 23), new DriverActivityLauncher(screen.screenContext, 5));
            case 20:
                // The contact settings (SwitchSupplier 20, its presenter SwitchSupplier 7) in their page.
                return actions.open(screen, new app.numberformat.SwitchSupplier(20, screen.screenContext, new model.DetailData()),
                        id -> ((navigation.ActivityNavigator) screen.screenContext.navigatorHost).navigateTo(
                                com.lanviren.taxi.android.presentation.view.ContactSettingsActivity.class, (Integer) id,
                                app.ui2.TransitionType.LEFT_TO_RIGHT));
            case 25: {
                Context context = actions.context;
                if (!Settings.canDrawOverlays(context)) {
                    // The page as the side menu opens it (app.orders2.MainMenuScreen, FLOATING_BUTTON).
                    return actions.open(screen, new MainScreenFactory(screen.screenContext, 0), new DriverActivityLauncher(screen.screenContext, 8));
                }
                SharedPreferences preferences = context.getSharedPreferences(BUBBLE_PREFERENCES, Context.MODE_PRIVATE);
                boolean enabled = !preferences.getBoolean(BUBBLE_ENABLED, false);
                preferences.edit().putBoolean(BUBBLE_ENABLED, enabled).apply();
                return enabled;
            }
            default:
                throw new IllegalStateException("No account request of kind " + kind);
        }
    }
}
