/*
 * Single-constant enum; LICENSE_CHANGED also appears in ProfileAction.
 */
package events;

public enum LicenseAction {

        LICENSE_CHANGED;
}
