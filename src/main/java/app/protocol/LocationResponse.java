package app.protocol;

/** The driver protocol's location response (registered in the ProtocolRegistry). */
public final class LocationResponse extends BaseMessage {
}
