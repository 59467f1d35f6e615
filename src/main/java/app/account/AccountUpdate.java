package app.account;

import app.screen.factory.ScreenContext;

import java.util.function.Supplier;

/**
 * The screen of a page where the driver updates a part of the account, by kind: 2 the vehicle form
 * (ProfileScreenSupplier 2), 0 the documents (app.orders2.ProfileScreen, editable), 1 the work profile
 * (app.driver.ui.WorkProfilePresenter); the page the caller gives with it shows it.
 * subscriptionsEnabled: whether the driver has subscriptions, as the profile page passes it (no
 * update page reads it).
 */
public final class AccountUpdate implements Supplier<Object> {
    public final int kind;
    public final ScreenContext actions;
    public final boolean subscriptionsEnabled;

    public AccountUpdate(int kind, ScreenContext actions, boolean subscriptionsEnabled) {
        this.kind = kind;
        this.actions = actions;
        this.subscriptionsEnabled = subscriptionsEnabled;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 2:
                return new app.screen.factory.ProfileScreenSupplier(2, actions, true).get();
            case 0:
                return new app.orders2.ProfileScreen(actions.appContext);
            case 1:
                return new app.driver.ui.WorkProfilePresenter(actions.appContext);
            default:
                throw new IllegalStateException("No account update of kind " + kind);
        }
    }
}
