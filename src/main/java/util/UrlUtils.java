package util;

import java.util.Collection;

/** Helpers for the url pool's temporary lists. */
public final class UrlUtils {

    private UrlUtils() {
    }

    /** Empties a list of picked urls once it has been applied, so that it holds no url. */
    public static void release(Collection picked) {
        if (picked != null) {
            picked.clear();
        }
    }

    /** True for a missing or empty list. */
    public static boolean isEmpty(Collection urls) {
        return urls == null || urls.isEmpty();
    }
}
