package notifications;

/** A notification the app was handed (a title and a text); MultiFunction's accept takes one and keeps nothing. */
public final class Notification {
    public String title;
    public String body;
}
