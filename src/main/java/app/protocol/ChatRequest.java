package app.protocol;

/** The driver protocol's chat request (registered in the ProtocolRegistry). */
public final class ChatRequest extends BaseMessage {
}
