package profile;

import core.BaseEvent;

/** A command of the profile page with its payload, as the screen applies it. */
public final class ProfileUpdate extends BaseEvent {
    public ProfileUpdate(profile.ProfileEvent type, Object payload) {
        super(type, payload);
    }
}
