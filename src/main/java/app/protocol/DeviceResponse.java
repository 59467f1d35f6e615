package app.protocol;

/** The driver protocol's device response (registered in the ProtocolRegistry). */
public final class DeviceResponse extends BaseMessage {
}
