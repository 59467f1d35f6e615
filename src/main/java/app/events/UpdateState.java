package app.events;

/**
 * States of an available app update.
 */
public enum UpdateState {
    AVAILABLE_SHOW_APP_UPDATE
}
