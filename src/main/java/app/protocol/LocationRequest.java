package app.protocol;

/** The driver protocol's location request (registered in the ProtocolRegistry). */
public final class LocationRequest extends BaseMessage {
}
