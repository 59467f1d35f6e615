/*
 * Enumerates approval actions; it has no EXIT, unlike most action enums.
 */
package events;

public enum ApprovalAction {

    CHANGE_MODE,
    CONFIRM_APPROVAL_REQUIRED;
}
