package app.protocol;

/** The driver protocol's route response (registered in the ProtocolRegistry). */
public final class RouteResponse extends BaseMessage {
    /** The route's points in order, as position fixes; null when the server sent none. */
    public java.util.ArrayList<app.model.Location> points;
}
