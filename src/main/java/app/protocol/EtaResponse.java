package app.protocol;

/** The driver protocol's eta response (registered in the ProtocolRegistry). */
public final class EtaResponse extends BaseMessage {
}
