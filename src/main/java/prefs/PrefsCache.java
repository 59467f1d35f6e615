package prefs;

import java.util.concurrent.ConcurrentHashMap;

import app.logging.Logger;

/** The settings read from disk so far, by key; shared by every reader. */
public final class PrefsCache {
    public static final Logger logger = Logger.forClass(PrefsCache.class);
    public static final ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<>();

    private PrefsCache() {
    }
}
