package entries;

/** A url the connection has used: the url and the session opened on it (null when none is open). */
public class UrlEntry {
    public final Object url;
    public volatile Object session;

    public UrlEntry(Object url) {
        this.url = url;
    }
}
