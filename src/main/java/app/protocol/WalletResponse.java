package app.protocol;

/** The driver protocol's wallet response (registered in the ProtocolRegistry). */
public final class WalletResponse extends BaseMessage {
}
