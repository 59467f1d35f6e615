package app.protocol;

/** The driver protocol's support response (registered in the ProtocolRegistry). */
public final class SupportResponse extends BaseMessage {
}
