package links;

/** The page a notification links to: its address (RoutedConsumer kind 22 opens it). */
public final class NotificationLink {
    public final String url;

    public NotificationLink(String url) {
        this.url = url;
    }
}
