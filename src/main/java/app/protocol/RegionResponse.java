package app.protocol;

/** The driver protocol's region response (registered in the ProtocolRegistry). */
public final class RegionResponse extends BaseMessage {
}
