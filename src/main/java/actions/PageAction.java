package actions;

import core.BaseEvent;

/** An action of a web page screen: its type and payload (for LOAD_PAGE_BODY the PageLink to load). */
public final class PageAction extends BaseEvent {
    public PageAction(PageActionType type, Object payload) {
        super(type, payload);
    }
}
