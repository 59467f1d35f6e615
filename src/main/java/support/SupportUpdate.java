package support;

import core.BaseEvent;

/** A command of the support page with its payload, as the screen applies it. */
public final class SupportUpdate extends BaseEvent {
    public SupportUpdate(support.SupportEvent type, Object payload) {
        super(type, payload);
    }
}
