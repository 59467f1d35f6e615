package domain;

/**
 * The driver's working status: offline, online (free for offers), busy with an order, or busy but
 * open to a next job.
 */
public enum DriverState {
    OFFLINE,
    ONLINE,
    BUSY,
    BUSY_AVAILABLE_FOR_JOB
}
