package app.wallet;

import app.screen.factory.ActivityLauncher;
import app.screen.factory.ScreenContext;

import java.util.function.Consumer;

/**
 * Opens the activity of a launched screen from the balance screen (PaymentPresenter), given the
 * screen's code: the same kinds as app.screen.factory.ActivityLauncher (26 the recipient search of
 * a transfer, 29 the payout), under the name the balance screen gives it.
 */
public final class RouteChangeListener implements Consumer {
    public final ActivityLauncher launcher;

    public RouteChangeListener(ScreenContext owner, int kind) {
        this.launcher = new ActivityLauncher(owner, kind);
    }

    @Override
    public void accept(Object code) {
        launcher.accept(code);
    }
}
