package app.wallet;

import app.screen.factory.ListScreenSupplier;
import app.screen.factory.ScreenContext;

import java.util.List;
import java.util.function.Supplier;

/**
 * The list screen the balance screen opens for a list of items (PaymentPresenter: the credit
 * options): the same kinds as app.screen.factory.ListScreenSupplier, under the name the balance
 * screen gives it.
 */
public final class ListFlowStarter implements Supplier {
    public final ListScreenSupplier screens;

    public ListFlowStarter(ScreenContext owner, List items, int kind) {
        this.screens = new ListScreenSupplier(owner, items, kind);
    }

    @Override
    public Object get() {
        return screens.get();
    }
}
