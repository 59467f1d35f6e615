package commands;

/** Whether the device's time agrees with the server's. */
public enum TimeCheckResult {
    CORRECT,
    INCORRECT
}
