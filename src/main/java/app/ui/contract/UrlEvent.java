/*
 * The single event kind: open a URL.
 */
package app.ui.contract;

public enum UrlEvent {
    
    OPEN_URL
}
