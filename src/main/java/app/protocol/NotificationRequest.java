package app.protocol;

/** The driver protocol's notification request (registered in the ProtocolRegistry). */
public final class NotificationRequest extends BaseMessage {
}
