/*
 * Message kinds with fixed integer codes from 0 for unknown up to 3, returned through code().
 */
package app.messaging.types;

import app.encoding.CodedValue;

public enum MessageType2 implements CodedValue {

    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int code;

    MessageType2(int code) {
        this.code = code;
    }

    @Override
    public final int code() {
        return code;
    }

}
