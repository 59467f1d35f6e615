package model;

/**
 * The look the driver chose for the app: the default one, light or dark.
 */
public enum ThemeStyle {
    DEFAULT,
    LIGHT,
    DARK
}
