package app.dns;

/**
 * An answer from a DohSource: the message id of the app.query.DnsQuery it answers (matched by
 * app.pricing.FilterPredicate kind 6) and the source that gave it (kind 5).
 */
public final class DnsResponse {
    public final Integer id;
    public final DohSource source;

    public DnsResponse(Integer id, DohSource source) {
        this.id = id;
        this.source = source;
    }
}
