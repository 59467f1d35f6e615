package app.protocol;

/** The driver protocol's promo response (registered in the ProtocolRegistry). */
public final class PromoResponse extends BaseMessage {
}
