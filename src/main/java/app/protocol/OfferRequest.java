package app.protocol;

/** The driver protocol's offer request (registered in the ProtocolRegistry). */
public final class OfferRequest extends BaseMessage {
}
