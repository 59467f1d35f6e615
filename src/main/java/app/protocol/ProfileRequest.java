package app.protocol;

/** The driver protocol's profile request (registered in the ProtocolRegistry). */
public final class ProfileRequest extends BaseMessage {
}
