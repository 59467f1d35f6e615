package app.account;

import java.util.concurrent.Callable;

/**
 * Opens a screen where the driver updates a part of the account, by kind, from the screen
 * AccountActions.perform hands over: 0 the vehicle (the vehicle form, ProfileScreenSupplier 2, in its
 * page, DriverActivityLauncher 7), 1 the documents (app.orders2.ProfileScreen, editable, in the payout
 * documents page, ActivityLauncher 29), 2 the work profile (app.driver.ui.WorkProfilePresenter in its
 * page, NavigateToActivityConsumer 26). subscriptionsEnabled: whether the driver has subscriptions, as
 * the profile page passes it (no update page reads it).
 */
public final class AccountUpdate implements Callable<Object> {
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

    @Override
    public Object call() {
        app.screen.factory.ScreenContext context = screen.screenContext;
        switch (kind) {
            case 0:
                return context.launch(screen, new app.screen.factory.ProfileScreenSupplier(2, context, true),
                        new app.screen.factory.DriverActivityLauncher(context, 7)).start();
            case 1:
                return context.launch(screen, () -> new app.orders2.ProfileScreen(context.appContext),
                        new app.screen.factory.ActivityLauncher(context, 29)).start();
            case 2:
                return context.launch(screen, () -> new app.driver.ui.WorkProfilePresenter(context.appContext),
                        new app.dispatch5.NavigateToActivityConsumer(context, 26)).start();
            default:
                throw new IllegalStateException("No account update of kind " + kind);
        }
    }
}
