package suppliers;

import app.numberformat.SwitchSupplier;

import java.util.function.Supplier;

/**
 * The screen of a kind built for a target and an argument: the same kinds as
 * app.numberformat.SwitchSupplier (19: the transaction screen of an app.orders.model.OrderKey in a
 * screen context), under the name the transactions list gives it.
 */
public final class ArgumentSupplier implements Supplier {
    public final SwitchSupplier screens;

    public ArgumentSupplier(int kind, Object target, Object argument) {
        this.screens = new SwitchSupplier(kind, target, argument);
    }

    @Override
    public Object get() {
        return screens.get();
    }
}
