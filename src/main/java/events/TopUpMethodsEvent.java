package events;

/** Commands of the top-up methods picker. */
public enum TopUpMethodsEvent {
    SHOW_TOP_UP_METHODS
}
