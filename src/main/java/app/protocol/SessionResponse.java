package app.protocol;

/** The driver protocol's session response (registered in the ProtocolRegistry). */
public final class SessionResponse extends BaseMessage {
}
