/*
 * Carries a company screen event kind with its payload through BaseEvent.
 */
package app.ui.contract;

import core.BaseEvent;

public final class CompanyEvent extends BaseEvent {

    public CompanyEvent(Enum event, Object payload) {
        super(event, payload);
    }
}
