package app.protocol;

/** The driver protocol's address response (registered in the ProtocolRegistry). */
public final class AddressResponse extends BaseMessage {
}
