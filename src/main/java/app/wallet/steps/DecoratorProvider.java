package app.wallet.steps;

import app.dispatch5.MainScreenFactory;
import app.screen.factory.ScreenContext;

import java.util.function.Supplier;

/**
 * The screen a step of the balance screen opens (PaymentPresenter): the same kinds as
 * app.dispatch5.MainScreenFactory (18 the recipient search of a transfer, 20 and 21 the payout
 * screens, 24 the transaction history), under the name the balance screen gives it.
 */
public final class DecoratorProvider implements Supplier {
    public final MainScreenFactory screens;

    public DecoratorProvider(ScreenContext owner, int kind) {
        this.screens = new MainScreenFactory(owner, kind);
    }

    @Override
    public Object get() {
        return screens.get();
    }
}
