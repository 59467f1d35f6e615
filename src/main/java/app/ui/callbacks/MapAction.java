package app.ui.callbacks;

/** Something the driver did on the map (a tap on a marker or the map, a camera move). */
public final class MapAction {
    public enum Kind {
        MAP_CLICK,
        MARKER_CLICK,
        CAMERA_MOVED
    }

    public final Kind kind;
    /** The marker tapped (MARKER_CLICK) or the position (app.model.Location), or null. */
    public final Object target;

    public MapAction(Kind kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
