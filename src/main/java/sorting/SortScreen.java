package sorting;

import core.BaseEvent;

import events.TripEvent;

import java.util.function.BiFunction;

/**
 * A view's event factory (ActionStore): builds the event for an action and its payload. Kind 17
 * makes the trip list's events (TripListAction).
 */
public final class SortScreen implements BiFunction<Enum, Object, BaseEvent> {

    public final int kind;

    public SortScreen(int kind) {
        this.kind = kind;
    }

    @Override
    public BaseEvent apply(Enum action, Object payload) {
        switch (kind) {
            case 17:
                return new TripEvent(action, payload);
            default:
                throw new IllegalStateException("SortScreen kind " + kind + " builds no event");
        }
    }
}
