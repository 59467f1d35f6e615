package app.protocol;

/** The driver protocol's rating response (registered in the ProtocolRegistry). */
public final class RatingResponse extends BaseMessage {
}
