package callbacks;

import java.util.function.Supplier;

import screen.Screen;

import trip.TripManager;

/**
 * What a helper of a screen asks the screen for, by kind. Kind 3 (the order screen's cancellation,
 * cancellation.CancellationHandler): the trips of the screen's AppContext (trip.TripManager), to which
 * the cancellation is sent as a status change.
 */
public final class PresenterCallback implements Supplier<Object> {
    public final Object screen;
    public final int kind;

    public PresenterCallback(Object screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 3:
                return TripManager.get(((Screen) screen).appContext);
            default:
                throw new IllegalStateException("PresenterCallback kind " + kind + " supplies nothing");
        }
    }
}
