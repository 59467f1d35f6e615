package app.order.ui;

/**
 * One stop of a route list row: the times shown at its start and end (blank or null when none) and
 * its location type, which picks the icon.
 */
public final class RouteStopItem {
    public final String start;
    public final String end;
    public final String icon;

    public RouteStopItem(String start, String end, String icon) {
        this.start = start;
        this.end = end;
        this.icon = icon;
    }
}
