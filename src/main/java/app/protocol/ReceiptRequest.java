package app.protocol;

/** The driver protocol's receipt request (registered in the ProtocolRegistry). */
public final class ReceiptRequest extends BaseMessage {
}
