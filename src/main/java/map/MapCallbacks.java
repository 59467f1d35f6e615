package map;

import app.model.Location;

/** The offer map's pickup marker: where it stands and whether it shows. */
public final class MapCallbacks {
    public Location pickup;
    public boolean visible;

    public void setPickup(Location pickup) {
        this.pickup = pickup;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
