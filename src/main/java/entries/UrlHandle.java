package entries;

/** The entry of a url in the provider's registry. */
public final class UrlHandle extends UrlEntry {

    public UrlHandle(Object url) {
        super(url);
    }
}
