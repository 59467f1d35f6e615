package content;

/** A page of text content a screen shows: its title and body. */
public final class ContentModel {
    public final String title;
    public final String body;

    public ContentModel(String title, String body) {
        this.title = title;
        this.body = body;
    }

    @Override
    public String toString() {
        return "ContentModel(title=" + title + ", body=" + body + ")";
    }
}
