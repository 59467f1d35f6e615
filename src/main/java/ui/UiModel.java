package ui;

import app.model.Location;

import java.util.ArrayList;
import java.util.List;

import map.MapCallbacks;
import map.MapEvent;

/**
 * What the incoming offer's view shows: the pickup and destination route lists, the pickup point and
 * its marker, whether the route was drawn, and the map events not yet taken by the map.
 */
public final class UiModel {
    public final ArrayList pickupList = new ArrayList();
    public final ArrayList destinationList = new ArrayList();
    public Location pickup;
    public boolean pickupVisible = true;
    public final MapCallbacks mapCallbacks = new MapCallbacks();
    public boolean routeDrawn;
    /** How often the route was drawn, and whether the last draw was a redraw that keeps the camera. */
    public int routeDraws;
    public boolean lastRedraw;
    public boolean lastAnimated;
    public final List<MapEvent> mapEvents = new ArrayList<>();

    /** Replaces the content of one of the lists with the given items (none for null). */
    public void updateList(List list, List items) {
        list.clear();
        if (items != null) {
            list.addAll(items);
        }
    }

    /** Draws the route to the pickup again: redraw keeps the camera where it is. */
    public void updateRoute(boolean redraw, boolean animated) {
        routeDraws++;
        lastRedraw = redraw;
        lastAnimated = animated;
    }

    public void addMapEvent(MapEvent event) {
        mapEvents.add(event);
    }
}
