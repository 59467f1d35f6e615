package app.protocol;

/** The driver protocol's driver request (registered in the ProtocolRegistry). */
public final class DriverRequest extends BaseMessage {
}
