package errors;

import state.StateData;

import strings.Strings;

/** The message of a backend error: its own message, else the fallback, else the generic error text. */
public final class ErrorTexts {
    private ErrorTexts() {
    }

    public static String describe(Strings strings, StateData error, String fallback) {
        if (error != null && error.message != null && !error.message.isEmpty()) {
            return error.message;
        }
        return fallback != null ? fallback : strings.errorTitle();
    }
}
