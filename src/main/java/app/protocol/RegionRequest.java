package app.protocol;

/** The driver protocol's region request (registered in the ProtocolRegistry). */
public final class RegionRequest extends BaseMessage {
}
