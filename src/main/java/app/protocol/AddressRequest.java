package app.protocol;

/** The driver protocol's address request (registered in the ProtocolRegistry). */
public final class AddressRequest extends BaseMessage {
}
