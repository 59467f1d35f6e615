package driveractions;

import events.DriverAction;
import events.DriverEvent;

import java.util.function.Supplier;

/** The events the driver map's dialogs send when their action is chosen. */
public final class DriverDialogActions implements Supplier<Object> {
    public final int kind;

    public DriverDialogActions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 1:
                return new DriverEvent(DriverAction.TRIP_NOTICE_SEEN, null);
            case 2:
                return new DriverEvent(DriverAction.AMOUNT_RECEIVED_SEEN, null);
            case 3:
                return new DriverEvent(DriverAction.NOTICE_SEEN, null);
            case 4:
                return new DriverEvent(DriverAction.LOCATION_POLICY_ACCEPTED, null);
            case 5:
                return new DriverEvent(DriverAction.BACKGROUND_RESTRICTIONS_RESOLVE_AGREED, null);
            case 6:
                return new DriverEvent(DriverAction.TRIP_CANCELLED_SEEN, null);
            case 7:
                return new DriverEvent(DriverAction.OPEN_BATTERY_SETTINGS, null);
            case 8:
                return new DriverEvent(DriverAction.OPEN_APP_SETTINGS, null);
            default:
                throw new IllegalStateException("DriverDialogActions has no kind " + kind);
        }
    }
}
