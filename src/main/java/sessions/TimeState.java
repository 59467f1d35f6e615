package sessions;

/** Whether the device clock is known to agree with the server's (false after a manual date/time change). */
public final class TimeState {
    public final ValueChannel<Boolean> synced = new ValueChannel<>(Boolean.FALSE);
}
