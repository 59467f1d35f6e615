/*
 * The single event kind, telling the view to show topics.
 */
package app.ui.contract;

public enum TopicsEvent {
    
    SHOW_TOPICS
}
