package commands;

import app.model.Location;

/** What the full offer's view shows as its estimates: the pickup ETA, the trip estimate and the destination. */
public final class EstimationInfo {
    public final Long pickupEta;
    public final Object tripEstimate;
    /** Null while the destination is not known yet. */
    public final Location destination;

    public EstimationInfo(Long pickupEta, Object tripEstimate, Location destination) {
        this.pickupEta = pickupEta;
        this.tripEstimate = tripEstimate;
        this.destination = destination;
    }
}
