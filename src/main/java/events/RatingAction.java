/*
 * Enumerates rating actions: setting, rating the passenger, opening details.
 */
package events;

public enum RatingAction {

    SET_RATING,
    RATE_PASSENGER,
    OPEN_DETAILS;
}
