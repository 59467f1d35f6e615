package app.protocol;

/** The driver protocol's cancel response (registered in the ProtocolRegistry). */
public final class CancelResponse extends BaseMessage {
}
