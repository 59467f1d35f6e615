/*
 * Tags an action payload with the event source it came from. Both fields are final.
 */
package app.ui.contract;

import app.model.ActionPayload;
import app.task.EventSource;

public final class SourcedAction {

    public final EventSource source;
    public final ActionPayload payload;

    public SourcedAction(EventSource eventSource, ActionPayload actionPayload) {
        this.source = eventSource;
        this.payload = actionPayload;
    }
}
