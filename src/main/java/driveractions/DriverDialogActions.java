package driveractions;

import java.util.function.Supplier;

/**
 * The events the driver map's dialogs send when their action is chosen (ScreenFeature 6): the map
 * page's kinds of app.trip.EventFactory (1, 2, 6: the order cancelled notices, 3: the location policy,
 * 4: add credit, 5: background restrictions, 7: add to calendar, 8: push notifications).
 */
public final class DriverDialogActions implements Supplier<Object> {
    public final int kind;

    public DriverDialogActions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new app.trip.EventFactory(kind).get();
    }
}
