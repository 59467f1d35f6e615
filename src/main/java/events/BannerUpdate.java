package events;

import core.BaseEvent;

/** A command of a banner with its payload, as the screen applies it. */
public final class BannerUpdate extends BaseEvent {
    public BannerUpdate(events.BannerEvent type, Object payload) {
        super(type, payload);
    }
}
