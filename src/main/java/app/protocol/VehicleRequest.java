package app.protocol;

/** The driver protocol's vehicle request (registered in the ProtocolRegistry). */
public final class VehicleRequest extends BaseMessage {
}
