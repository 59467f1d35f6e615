package app.orders2;

import core.BaseEvent;

import java.util.function.BiFunction;

/**
 * Builds an edit screen's command from its type and payload (screen.Screen.stateFactory): kind 17 the
 * vehicle form's commands (app.ui.command.VehicleCommand), kind 18 the profile form's
 * (app.ui.command.ProfileCommand). The vehicle view (app.vehicle.VehiclePresenter) reads a
 * commands.VehicleEvent of the kind that applies the command; the profile view
 * (app.screen.ScreenFeature) a ProfileEditCommand of the same name (a failed image load is its
 * SHOW_SAVE_FAILED).
 */
public final class ScreenStateFactory implements BiFunction<Enum, Object, BaseEvent> {
    /** The vehicle view's kind (commands.VehicleEventKind ordinal) of each app.ui.command.VehicleCommand. */
    private static final int[] VEHICLE_KINDS = {0, 5, 2, 12, 8, 9, 6, 3, 4, 7, 11, 10, 1};
    public final int kind;

    public ScreenStateFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public BaseEvent apply(Enum type, Object payload) {
        switch (kind) {
            case 17:
                return new commands.VehicleEvent(commands.VehicleEventKind.values()[VEHICLE_KINDS[type.ordinal()]], payload);
            case 18:
                return new commands.ProfileEditCommand(type == app.ui.command.ProfileCommand.SHOW_LOAD_IMAGE_ERROR
                        ? commands.ProfileEditCommandType.SHOW_SAVE_FAILED : commands.ProfileEditCommandType.valueOf(type.name()), payload);
            default:
                throw new IllegalStateException("No edit-screen command of kind " + kind + " for " + type);
        }
    }
}
