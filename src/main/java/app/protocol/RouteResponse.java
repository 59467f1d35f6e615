package app.protocol;

/** The driver protocol's route response (registered in the ProtocolRegistry). */
public final class RouteResponse extends BaseMessage {
}
