package postdata;

/** A URL and the body posted to it. */
public final class PostData {
    public final String url;
    public final String body;

    public PostData(String url, String body) {
        this.url = url;
        this.body = body;
    }
}
