package messages;

import java.util.List;

/** The route the server has for the driver. */
public final class RouteInfo {
    public List points;
    public Long distanceMeters;
    public Long durationSeconds;
}
