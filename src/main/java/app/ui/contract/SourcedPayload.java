/*
 * Tags payload data with its event source, in the same shape as SourcedAction but holding
 * PayloadData.
 */
package app.ui.contract;

import app.model.PayloadData;
import app.task.EventSource;

public final class SourcedPayload {

    public final EventSource source;
    public final PayloadData payload;

    public SourcedPayload(EventSource eventSource, PayloadData payloadData) {
        this.source = eventSource;
        this.payload = payloadData;
    }
}
