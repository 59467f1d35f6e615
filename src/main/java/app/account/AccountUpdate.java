package app.account;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * Opens a screen where the driver updates a part of the account, by kind: 0 the vehicle (the
 * vehicle form, ProfileScreenSupplier 2, in its page, DriverActivityLauncher 7, opened from the
 * screen AccountActions.perform hands over), 1 the documents, 2 the work profile (its screen,
 * app.driver.ui.WorkProfilePresenter, in its page, NavigateToActivityConsumer 26).
 * subscriptionsEnabled goes along (the screens show subscription parts then).
 */
public final class AccountUpdate implements Callable<Object> {
    private static final String VIEWS = "com.lanviren.taxi.driver.view.";
    public final int kind;
    public final AccountActions actions;
    public final boolean subscriptionsEnabled;
    /** The screen the update is opened from (AccountActions.perform sets it). */
    public screen.Screen screen;

    public AccountUpdate(int kind, AccountActions actions, boolean subscriptionsEnabled) {
        this.kind = kind;
        this.actions = actions;
        this.subscriptionsEnabled = subscriptionsEnabled;
    }

    public String activity() {
        switch (kind) {
            case 0: return VIEWS + "DriverVehicleInfoActivity";
            case 1: return VIEWS + "DriverPayoutDocumentsActivity";
            default: throw new IllegalStateException("No account update of kind " + kind);
        }
    }

    @Override
    public Object call() {
        if (kind == 0) {
            app.screen.factory.ScreenContext context = screen.screenContext;
            return context.launch(screen, new app.screen.factory.ProfileScreenSupplier(2, context, true),
                    new app.screen.factory.DriverActivityLauncher(context, 7)).start();
        }
        if (kind == 2) {
            app.screen.factory.ScreenContext context = screen.screenContext;
            return context.launch(screen, () -> new app.driver.ui.WorkProfilePresenter(context.appContext),
                    new app.dispatch5.NavigateToActivityConsumer(context, 26)).start();
        }
        Bundle extras = new Bundle();
        extras.putBoolean("subscriptionsEnabled", subscriptionsEnabled);
        return actions.open(activity(), extras);
    }
}
