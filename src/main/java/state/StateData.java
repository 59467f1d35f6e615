package state;

/** An error the backend reported for an account request: its code and message (either may be null). */
public final class StateData {
    public final String code;
    public final String message;

    public StateData(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
