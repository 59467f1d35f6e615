package app.protocol;

/** The driver protocol's profile response (registered in the ProtocolRegistry). */
public final class ProfileResponse extends BaseMessage {
}
