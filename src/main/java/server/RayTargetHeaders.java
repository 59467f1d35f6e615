package server;

/**
 * The X-Ray-Target header sent with every backend socket: it names the backend the front server
 * must route the connection to (the Host header when one is set, else the connected host) and
 * when the request was made, so that a front shared by several backends can route and age it.
 */
public final class RayTargetHeaders {

    /** The header's value. */
    public final String value;

    public RayTargetHeaders(String value) {
        this.value = value;
    }

    public static RayTargetHeaders generateRayTargetHeader(String host, String hostHeader) {
        String target = hostHeader != null && !hostHeader.isEmpty() ? hostHeader : host;
        return new RayTargetHeaders(target + ";t=" + (System.currentTimeMillis() / 1000L));
    }

    @Override
    public String toString() {
        return "X-Ray-Target: " + value;
    }
}
