package app.protocol;

/** The driver protocol's eta request (registered in the ProtocolRegistry). */
public final class EtaRequest extends BaseMessage {
}
