package app.protocol;

/** The driver protocol's vehicle response (registered in the ProtocolRegistry). */
public final class VehicleResponse extends BaseMessage {
}
