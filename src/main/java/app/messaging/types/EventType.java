/*
 * Message event kinds, each with a fixed integer code returned by code(); unknown is 0.
 */
package app.messaging.types;

import app.encoding.CodedValue;

public enum EventType implements CodedValue {

    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int code;

    EventType(int code) {
        this.code = code;
    }

    @Override
    public final int code() {
        return code;
    }

}
