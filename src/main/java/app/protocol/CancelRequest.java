package app.protocol;

/** The driver protocol's cancel request (registered in the ProtocolRegistry). */
public final class CancelRequest extends BaseMessage {
}
