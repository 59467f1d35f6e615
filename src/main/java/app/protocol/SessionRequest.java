package app.protocol;

/** The driver protocol's session request (registered in the ProtocolRegistry). */
public final class SessionRequest extends BaseMessage {
}
