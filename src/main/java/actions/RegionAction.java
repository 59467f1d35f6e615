package actions;

import core.BaseEvent;

/** A region event: its type and what it carries (null when nothing). */
public final class RegionAction extends BaseEvent {
    public RegionAction(RegionActionType type, Object payload) {
        super(type, payload);
    }
}
