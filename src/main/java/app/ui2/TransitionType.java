/*
 * Seven transition kinds: four directional, fade, none and the system default.
 */
package app.ui2;

public enum TransitionType {
    RIGHT_TO_LEFT,
    LEFT_TO_RIGHT,
    FROM_BOTTOM,
    TO_BOTTOM,
    FADE,
    NONE,
    DEFAULT_SYSTEM
}
