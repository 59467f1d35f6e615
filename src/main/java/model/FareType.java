package model;

/** Kind of a fare the server reports (message 200); CURRENT is the running fare of the trip. */
public enum FareType {
    FIXED,
    ESTIMATED,
    METERED,
    MINIMUM,
    SURGE,
    WAITING,
    TOLL,
    DISCOUNT,
    CANCELLATION,
    CURRENT
}
