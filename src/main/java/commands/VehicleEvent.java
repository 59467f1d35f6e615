package commands;

import core.BaseEvent;

/** A command of the vehicle form: a VehicleEventKind and its payload. */
public final class VehicleEvent extends BaseEvent {
    public VehicleEvent(VehicleEventKind kind, Object payload) {
        super(kind, payload);
    }

    /** An action of the driver on the vehicle form (the form's event to app.orders2.VehiclePresenter). */
    public VehicleEvent(events.VehicleEditAction action, Object payload) {
        super(action, payload);
    }
}
