package pix;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The urls the connection has opened sessions on: each url's handle, the handles themselves, and the
 * url of the session in use now.
 */
public final class PixProvider {
    public final ConcurrentHashMap handlesByUrl = new ConcurrentHashMap<>();
    public final ConcurrentHashMap handles = new ConcurrentHashMap<>();
    public volatile Object currentUrl;
}
