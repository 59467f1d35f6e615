package media;

import core.BaseEvent;

import java.util.function.BiFunction;

/**
 * Builds the events of the recipient search and account status screens.
 * The kind says which event class the screen's presenter casts to.
 */
public final class MediaReducers implements BiFunction<Enum, Object, BaseEvent> {
    public final int kind;

    public MediaReducers(int kind) {
        this.kind = kind;
    }

    @Override
    public BaseEvent apply(Enum type, Object payload) {
        switch (kind) {
            case 24:
                // the recipient search: orders2/SearchViewModel reads SettingsEvent
                return new events.SettingsEvent(type, payload);
            case 29:
                // the account status screen
                return new events.ContactEvent(type, payload);
            default:
                throw new IllegalStateException("MediaReducers has no kind " + kind);
        }
    }
}
