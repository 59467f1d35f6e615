package app.protocol;

/** The driver protocol's receipt response (registered in the ProtocolRegistry). */
public final class ReceiptResponse extends BaseMessage {
}
