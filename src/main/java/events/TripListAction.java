/*
 * Enumerates trip-list actions: exit, selecting a trip, showing more.
 */
package events;

public enum TripListAction {

    EXIT, SELECT_TRIP, SHOW_MORE
}
