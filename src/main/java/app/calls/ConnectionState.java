package app.calls;

import core.BaseEvent;

/** The event a confirmation dialog sends back: its result and an optional payload. */
public final class ConnectionState extends BaseEvent {
    public ConnectionState(Enum result, Object data) {
        super(result, data);
    }
}
