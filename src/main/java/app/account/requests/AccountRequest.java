package app.account.requests;

import app.dispatch5.MainScreenFactory;
import app.screen.factory.ScreenContext;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * A page of the profile and settings screens, by kind: the screen it shows, which the page the caller
 * gives with it (NavigateToActivityConsumer, DriverActivityLauncher) opens: 3 the account's deletion
 * (app.account.ProfileDeletionScreen); 4, 5, 26 and 25 the background restrictions, the subscription
 * details, the channels and the floating button; 20 the contact settings.
 */
public final class AccountRequest implements Supplier<Object> {
    public final ScreenContext actions;
    public final int kind;

    public AccountRequest(ScreenContext actions, int kind) {
        this.actions = actions;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 3:
                return new app.account.ProfileDeletionScreen(actions.appContext);
            case 4:
                return new MainScreenFactory(actions, 7).get();
            case 5:
                return new MainScreenFactory(actions, 5).get();
            case 26:
                return new MainScreenFactory(actions, 23).get();
            case 25:
                return new MainScreenFactory(actions, 0).get();
            case 20:
                // The contact settings (SwitchSupplier 20, its presenter SwitchSupplier 7).
                return new app.numberformat.SwitchSupplier(20, actions, new model.DetailData()).get();
            default:
                throw new IllegalStateException("No account request of kind " + kind);
        }
    }

    /** The contact settings' page (ContactSettingsActivity), which no launcher kind names. */
    public static Consumer<Object> contactSettingsPage(ScreenContext context) {
        return id -> ((navigation.ActivityNavigator) context.navigatorHost).navigateTo(
                com.lanviren.taxi.android.presentation.view.ContactSettingsActivity.class, (Integer) id,
                app.ui2.TransitionType.LEFT_TO_RIGHT);
    }
}
