/*
 * Event kinds of the settings screen, from texts and progress to demo and prod images and a custom
 * kind.
 */
package app.ui.contract;

public enum SettingsEvent {
    
    SET_TEXTS,
    SHOW_PROGRESS,
    SHOW_OPERATIONS,
    UPDATE_TIME,
    SHOW_UPDATE_AVAILABLE_SWITCH,
    SHOW_DEMO_IMAGE,
    SHOW_PROD_IMAGE,
    CUSTOM
}
