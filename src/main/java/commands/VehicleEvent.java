package commands;

import app.holders.CommandHolder;
import command.Command;

/** A command of the vehicle form: a VehicleEventKind and its payload; forwarded to the form's activity, it is what the activity carries out. */
public final class VehicleEvent extends Command implements CommandHolder {
    public VehicleEvent(VehicleEventKind kind, Object payload) {
        super(kind, payload);
    }

    @Override
    public Object getScreen() {
        return this;
    }

}
