package app.protocol;

/** The driver protocol's notification response (registered in the ProtocolRegistry). */
public final class NotificationResponse extends BaseMessage {
}
