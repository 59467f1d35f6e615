package app.protocol;

/** The driver protocol's rating request (registered in the ProtocolRegistry). */
public final class RatingRequest extends BaseMessage {
}
