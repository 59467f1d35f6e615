/*
 * Immutable snapshot of fourteen offer values: accepted and urgent flags, an OfferState, five
 * Amount values, a PriceResult, a RouteLine, start and end times, a distance and a waypoint list,
 * all public final fields set once by the constructor.
 */
package app.ui.command;

import model.RouteLine;
import model.Amount;

import model.OfferState;

import app.pricing.PriceResult;

import java.util.ArrayList;

public final class OfferDetails {
    public final boolean accepted;
    public final Amount destination;
    public final OfferState state;
    /**
     * Boxed Long, so a null start or end time can be passed.
     */
    public final Long startTime;
    public final Long endTime;
    public final Amount origin;
    public final PriceResult price;
    public final double distance;
    public final Amount extra;
    public final Amount via;
    public final Amount stops;
    /**
     * Raw ArrayList kept by reference, so later changes to the passed list show through this
     * field.
     */
    public final ArrayList waypoints;
    public final RouteLine route;
    public final boolean urgent;

    public OfferDetails(boolean accepted, OfferState state, Amount origin, Long startTime, Long endTime, PriceResult price, RouteLine route, Amount destination, boolean urgent, Amount via, Amount stops, double distance, ArrayList waypoints, Amount extra) {
        this.accepted = accepted;
        this.state = state;
        this.origin = origin;
        this.startTime = startTime;
        this.endTime = endTime;
        this.price = price;
        this.route = route;
        this.destination = destination;
        this.urgent = urgent;
        this.via = via;
        this.stops = stops;
        this.distance = distance;
        this.waypoints = waypoints;
        this.extra = extra;
    }
}
