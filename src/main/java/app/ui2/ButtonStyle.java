/*
 * Three button styles: primary, secondary and destructive, used by TransitionConfig.
 */
package app.ui2;

public enum ButtonStyle {
    PRIMARY,
    SECONDARY,
    DESTRUCTIVE
}
