package app.protocol;

/** The driver protocol's support request (registered in the ProtocolRegistry). */
public final class SupportRequest extends BaseMessage {
}
