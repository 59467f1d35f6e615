package commands;

import core.BaseEvent;

/** A command of the vehicle form: a VehicleEventKind and its payload. */
public final class VehicleEvent extends BaseEvent {
    public VehicleEvent(VehicleEventKind kind, Object payload) {
        super(kind, payload);
    }

}
