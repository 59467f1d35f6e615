package profilereducers;

import core.BaseEvent;

import java.util.function.BiFunction;

/**
 * Builds the events of the profile edit screen.
 * The kind says which event class the screen's presenter casts to.
 */
public final class ProfileReducers implements BiFunction<Enum, Object, BaseEvent> {
    public final int kind;

    public ProfileReducers(int kind) {
        this.kind = kind;
    }

    @Override
    public BaseEvent apply(Enum type, Object payload) {
        switch (kind) {
            case 7:
                // orders2/ProfilePresenter reads ProfileEditEvent
                return new events.ProfileEditEvent(type, payload);
            default:
                throw new IllegalStateException("ProfileReducers has no kind " + kind);
        }
    }
}
