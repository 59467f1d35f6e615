package app.screens;

import core.BaseEvent;

/** A command of the profile selection (app.ui.contract.ProfilePickEvent), built by SortScreen kind 7. */
public final class ProfilePickCommand extends BaseEvent {
    public ProfilePickCommand(Enum type, Object payload) {
        super(type, payload);
    }
}
