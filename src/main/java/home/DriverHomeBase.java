package home;

import tracking.TrackingState;

/** The part of the driver home that owns location tracking and the driver's session. */
public abstract class DriverHomeBase {
    /** The location tracker, the recorders and the recording repository of this home. */
    public final TrackingState tracking;

    protected DriverHomeBase(TrackingState tracking) {
        this.tracking = tracking;
    }

    /** The driver's session on this home. */
    public abstract HomeSession session();
}
