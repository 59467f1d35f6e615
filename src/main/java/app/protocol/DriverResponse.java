package app.protocol;

/** The driver protocol's driver response (registered in the ProtocolRegistry). */
public final class DriverResponse extends BaseMessage {
}
