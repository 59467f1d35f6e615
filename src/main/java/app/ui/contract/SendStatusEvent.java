/*
 * Outcomes of sending: allowed, in progress, failed or succeeded.
 */
package app.ui.contract;

public enum SendStatusEvent {
    
    ALLOW_SEND,
    SHOW_PROGRESS,
    SHOW_ERROR,
    SHOW_SUCCESS
}
