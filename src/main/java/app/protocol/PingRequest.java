package app.protocol;

/** The driver protocol's ping request (registered in the ProtocolRegistry). */
public final class PingRequest extends BaseMessage {
}
