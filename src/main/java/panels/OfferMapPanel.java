package panels;

import java.util.ArrayList;
import java.util.List;

import mapview.EtaMarker;
import mapview.MapPanel;
import mapview.TrackBuffer;

/** The map of the full offer screen: the driver's track, the route to the pickup and the ETA marker with its text. */
public class OfferMapPanel extends MapPanel {
    public String etaText;
    public final TrackBuffer track = new TrackBuffer();
    public final Route route = new Route();
    public final EtaMarker etaMarker = new EtaMarker();

    @Override
    public void reset() {
        super.reset();
        track.points.clear();
        route.points.clear();
        etaMarker.setVisible(false);
    }

    /** The route drawn on the map, as locations from the driver to the pickup. */
    public static final class Route {
        public final ArrayList<Object> points = new ArrayList<>();

        public List<Object> getPoints() {
            return points;
        }
    }
}
