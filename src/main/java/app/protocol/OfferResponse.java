package app.protocol;

/** The driver protocol's offer response (registered in the ProtocolRegistry). */
public final class OfferResponse extends BaseMessage {
}
