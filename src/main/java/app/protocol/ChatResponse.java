package app.protocol;

/** The driver protocol's chat response (registered in the ProtocolRegistry). */
public final class ChatResponse extends BaseMessage {
}
