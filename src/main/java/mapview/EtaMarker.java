package mapview;

import app.model.Location;
import labels.LabelView;

/** The marker that shows the ETA text at the driver's position on the offer's map. */
public final class EtaMarker {
    public String label;
    public LabelView labelView;
    public Location position;
    public boolean visible;

    public void setPosition(Location position) {
        this.position = position;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
