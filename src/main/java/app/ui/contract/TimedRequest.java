/*
 * Records a request together with its attempt number and a long timestamp, all fixed once built.
 */
package app.ui.contract;

import app.model.RequestData;

public final class TimedRequest {

    public final RequestData request;
    public final int attempt;
    public final long timestamp;

    public TimedRequest(RequestData requestData, int i, long j) {
        this.request = requestData;
        this.attempt = i;
        this.timestamp = j;
    }
}
