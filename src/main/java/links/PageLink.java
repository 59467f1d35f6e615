package links;

/** A deep link matched to one of the app's routes: the link and the route (path prefix) it matched. */
public final class PageLink {
    public final String url;
    public final String route;

    public PageLink(String url, String route) {
        this.url = url;
        this.route = route;
    }

    @Override
    public String toString() {
        return "PageLink{url=" + url + ", route=" + route + "}";
    }
}
