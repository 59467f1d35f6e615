package app.protocol;

/** The driver protocol's fare response (registered in the ProtocolRegistry). */
public final class FareResponse extends BaseMessage {
}
