package app.protocol;

/** The envelope protocol messages travel in (a base type of the ProtocolRegistry). */
public final class MessageEnvelope {
}
