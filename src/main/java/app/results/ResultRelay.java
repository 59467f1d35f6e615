package app.results;

import relays.StateRelay;

/**
 * A result's flag relay (its source); app.dispatch4.TaskRunner2 kind 21 sets it back to false.
 */
public final class ResultRelay {
    public final StateRelay<Boolean> source;

    public ResultRelay(StateRelay<Boolean> source) {
        this.source = source;
    }
}
