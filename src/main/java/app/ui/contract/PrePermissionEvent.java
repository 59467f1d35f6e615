/*
 * The single event kind: show the dialog that comes before a permission request.
 */
package app.ui.contract;

public enum PrePermissionEvent {
    
    SHOW_PRE_PERMISSION_DIALOG
}
