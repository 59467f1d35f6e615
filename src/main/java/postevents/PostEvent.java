package postevents;

/** Command type of the post-URL screen: its payload is the PostData to open. */
public enum PostEvent {
    POST_URL
}
