package lookup;

import services.AppServices;

import state.StateData;

/** The message shown when the backend refused a vehicle's data. */
public final class CarLookup {

    private CarLookup() {
    }

    /**
     * The backend's own message when it sent one; otherwise the fallback, or, without one, the
     * general save-failed text.
     */
    public static String lookup(AppServices services, StateData error, String fallback) {
        if (error != null && error.message != null && !error.message.trim().isEmpty()) {
            return error.message;
        }
        return fallback != null ? fallback : services.saveFailedMessage();
    }
}
