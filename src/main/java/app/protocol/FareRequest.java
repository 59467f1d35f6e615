package app.protocol;

/** The driver protocol's fare request (registered in the ProtocolRegistry). */
public final class FareRequest extends BaseMessage {
}
