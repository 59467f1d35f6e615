package app.account.requests;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import app.account.AccountActions;

import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * An account request of the profile and settings screens, by kind: 3 deletes the account at the
 * backend (the answer says whether it was deleted); 4, 5 and 26 open the background restrictions,
 * the subscription details and the channels; 25 switches the floating button (without the overlay
 * permission it opens the floating button's screen, which asks for it).
 */
public final class AccountRequest implements Callable<Object> {
    private static final String VIEWS = "com.lanviren.taxi.driver.view.";
    public static final String BUBBLE_PREFERENCES = "DRIVER_BUBBLE_SHARED_PREFERENCES_NAME";
    public static final String BUBBLE_ENABLED = "DRIVER_BUBBLE_ENABLED";
    public final AccountActions actions;
    public final int kind;

    public AccountRequest(AccountActions actions, int kind) {
        this.actions = actions;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        switch (kind) {
            case 3:
                return actions.client.api.call("driver/account/delete", new JSONObject());
            case 4:
                return actions.open(VIEWS + "DriverBackgroundRestrictionsActivity", null);
            case 5:
                return actions.open(VIEWS + "DriverSubscriptionDetailsActivity", null);
            case 26:
                return actions.open(VIEWS + "DriverSelectChannelsActivity", null);
            case 25: {
                Context context = actions.context;
                if (!Settings.canDrawOverlays(context)) {
                    return actions.open(VIEWS + "DriverFloatingButtonActivity", null);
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
