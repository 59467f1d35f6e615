/*
 * Client platform kinds with fixed integer codes returned by code(); unknown is 0 and web is 3.
 */
package app.messaging.types;

import app.encoding.CodedValue;

public enum OsType implements CodedValue {

    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int code;

    OsType(int code) {
        this.code = code;
    }

    @Override
    public final int code() {
        return code;
    }

}
