/*
 * Creates a DriverProfilePresenter from the stored context, channel set and enabled flag each time
 * get runs, with a TO_BOTTOM transition; there is no kind switch.
 */
package app.screen.factory;

import app.orders2.DriverProfilePresenter;

import app.ui2.TransitionType;

import java.util.Set;
import java.util.function.Supplier;

public final class SetScreenSupplier implements Supplier {
    public final ScreenContext owner;
    public final Set channels;
    public final boolean enabled;

    public SetScreenSupplier(ScreenContext ctx, Set ch, boolean e) {
        owner = ctx; channels = ch; enabled = e;
    }

    @Override
    public final Object get() {
        DriverProfilePresenter s = new DriverProfilePresenter(owner.appContext, channels, enabled);
        s.transition = TransitionType.TO_BOTTOM;
        return s;
    }
}
