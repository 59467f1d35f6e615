/*
 * Five command constants with no fields or behaviour.
 */
package app.ui.command;

public enum LicenseCommand {
    ALLOW_LICENSE_EDIT,
    ENABLE_EDIT,
    SET_LICENSE,
    REQUEST_LICENSE,
    REQUEST_PHOTO
}
