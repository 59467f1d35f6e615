package routing;

import links.PageLink;

import java.util.List;

/** Matches a link against route prefixes. */
public final class LinkMatcher {
    private LinkMatcher() {
    }

    /** The link with the first route it starts with; null for a null link or when no route matches. */
    public static PageLink match(String link, List<String> routes) {
        if (link == null || routes == null) {
            return null;
        }
        for (String route : routes) {
            if (route != null && !route.isEmpty() && link.startsWith(route)) {
                return new PageLink(link, route);
            }
        }
        return null;
    }
}
