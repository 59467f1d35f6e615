package app.imagepicker;

/**
 * The shape a picked photo is cropped to: CIRCLE for avatars (an oval crop window), RECTANGLE for
 * the rest.
 */
public enum ImageShape {
    RECTANGLE,
    CIRCLE
}
