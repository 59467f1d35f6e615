package app.listitem;

/**
 * A list row of one trip: name, time, status and price.
 */
public interface TripItemView {
}
