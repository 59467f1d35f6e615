package screen;

import java.util.function.Supplier;

import model.Account;

/**
 * The signed-in driver as a screen reads it (screen.Screen.session): driver.name gives the
 * driver's name from the account of the app's settings store.
 */
public final class ScreenSession {
    public final Driver driver;

    public ScreenSession(Screen screen) {
        this.driver = new Driver(() -> {
            Object account = settings.SettingsStore.of(screen.appContext).account;
            return account instanceof Account ? ((Account) account).name : null;
        });
    }

    /** The signed-in driver. */
    public static final class Driver {
        public final Supplier<String> name;

        public Driver(Supplier<String> name) {
            this.name = name;
        }
    }
}
