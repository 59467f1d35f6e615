package app.query;

/** A DNS query sent over HTTPS; the answer carries the same message id. */
public final class DnsQuery {
    public final int id;

    public DnsQuery(int id) {
        this.id = id;
    }
}
