package model;

/**
 * An action waiting for the driver's next touch (BaseDriverMapActivity runs it before the touch is
 * dispatched); null when nothing waits.
 */
public final class PendingAction {
    public Runnable action;
}
