/*
 * A progress event that passes its kind and payload to BaseEvent.
 */
package app.ui.contract;

import core.BaseEvent;

public final class ProgressEvent extends BaseEvent {

    public ProgressEvent(Enum event, Object payload) {
        super(event, payload);
    }
}
