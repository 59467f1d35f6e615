package app.protocol;

/** The driver protocol's route request (registered in the ProtocolRegistry). */
public final class RouteRequest extends BaseMessage {
}
