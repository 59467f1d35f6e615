package entities;

/** Kind of a driver's request to the service: a payout, or a WASL (vehicle registry) request. */
public enum RequestType {
    PAYOUT,
    WASL
}
