package app.actions;

/** A document of a document screen and its value: the image path, or the text entered. */
public final class UrlManager {
    public final String id;
    public final String path;

    public UrlManager(String id, String path) {
        this.id = id;
        this.path = path;
    }

    @Override
    public String toString() {
        return "UrlManager(" + id + ", " + path + ")";
    }
}
