package app.protocol;

/** The driver protocol's payment request (registered in the ProtocolRegistry). */
public final class PaymentRequest extends BaseMessage {
}
