package app.protocol;

/** The header of a protocol message (a base type of the ProtocolRegistry). */
public final class MessageHeader {
}
