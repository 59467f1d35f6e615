package mapview;

/**
 * The map part of an offer screen: whether the driver can move the map (interactive), the camera
 * mode (which points it keeps in view) and whether it is to be redrawn.
 */
public class MapPanel {
    public boolean interactive;
    /** The camera mode: 0 free, 1 the driver, 2 the route, 3 the driver and the pickup. */
    public int mode;
    public boolean needsLayout;
    public boolean needsCameraMove;

    /** Back to a free camera with nothing pending. */
    public void reset() {
        mode = 0;
        needsLayout = false;
        needsCameraMove = false;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /** Asks for the map to be laid out again and, with {@code moveCamera}, for the camera to follow the mode. */
    public void refresh(boolean layout, boolean moveCamera) {
        needsLayout |= layout;
        needsCameraMove |= moveCamera;
    }
}
