package app.protocol;

/** The driver protocol's payment response (registered in the ProtocolRegistry). */
public final class PaymentResponse extends BaseMessage {
}
