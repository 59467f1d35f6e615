package app.protocol;

/** The driver protocol's booking request (registered in the ProtocolRegistry). */
public final class BookingRequest extends BaseMessage {
}
