package app.protocol;

/** The driver protocol's wallet request (registered in the ProtocolRegistry). */
public final class WalletRequest extends BaseMessage {
}
