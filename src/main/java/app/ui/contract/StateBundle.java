/*
 * Pairs state data with request data. The field named event holds the RequestData.
 */
package app.ui.contract;

import app.model.RequestData;
import app.model.StateData;

public final class StateBundle {

    public final StateData state;
    public final RequestData event;

    public StateBundle(StateData stateData, RequestData requestData) {
        this.state = stateData;
        this.event = requestData;
    }
}
