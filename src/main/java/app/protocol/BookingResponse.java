package app.protocol;

/** The driver protocol's booking response (registered in the ProtocolRegistry). */
public final class BookingResponse extends BaseMessage {
}
