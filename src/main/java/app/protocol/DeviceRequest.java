package app.protocol;

/** The driver protocol's device request (registered in the ProtocolRegistry). */
public final class DeviceRequest extends BaseMessage {
}
