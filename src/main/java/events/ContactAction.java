/*
 * Enumerates contact actions, including logout alongside confirm and contact.
 */
package events;

public enum ContactAction {

    EXIT,
    LOGOUT,
    CONFIRM,
    CONTACT
}
