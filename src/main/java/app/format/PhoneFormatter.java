package app.format;

import app.model.RequestData;
import app.model.StateData;

import strings.Strings;

/** The texts of failed profile updates. */
public final class PhoneFormatter {

    private PhoneFormatter() {
    }

    /** The message for the server's error code of a failed update; the code is named after it. */
    public static String describe(Strings strings, StateData state, RequestData request) {
        String message = strings.saveFailedMessage();
        return state == null ? message : message + " (" + state.name() + ")";
    }
}
