package screenevents;

/** The actions of the call warning dialog's events. */
public enum CallWarningAction {
    CALL_WARNING_ACCEPTED
}
