/*
 * Enumerates location-policy actions: exit, primary action, two confirmations.
 */
package events;

public enum LocationPolicyAction {

    EXIT,
    PRIMARY_ACTION,
    CONFIRM_LOCATION_POLICY,
    CONFIRM_LOCATION_INFO
}
