package app.protocol;

/** The driver protocol's promo request (registered in the ProtocolRegistry). */
public final class PromoRequest extends BaseMessage {
}
