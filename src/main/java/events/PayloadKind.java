package events;

/**
 * The trip list's commands (PayloadEvent kinds), dispatched by ordinal: show the empty view
 * (Boolean), show loading (Boolean), set the trips by day (Map of day number to trips).
 */
public enum PayloadKind {
    SHOW_EMPTY,
    SHOW_LOADING,
    SET_TRIPS
}
