package app.wallet;

import app.screen.factory.DriverActivityLauncher;
import app.screen.factory.ScreenContext;

import java.util.function.Consumer;

/**
 * Opens the activity of a launched screen from the balance screen (PaymentPresenter), given the
 * screen's code: the same kinds as app.screen.factory.DriverActivityLauncher (1 the Stripe payout
 * info, 3 the saved cards, 6 the transaction history), under the name the balance screen gives it.
 */
public final class EncodeSampler implements Consumer {
    public final DriverActivityLauncher launcher;

    public EncodeSampler(ScreenContext owner, int kind) {
        this.launcher = new DriverActivityLauncher(owner, kind);
    }

    @Override
    public void accept(Object code) {
        launcher.accept(code);
    }
}
