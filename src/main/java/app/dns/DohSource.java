package app.dns;

import app.processing.Processor;

/**
 * A DNS-over-HTTPS resolver: runs a DnsQuery (Processor.execute) and answers with DnsResponses
 * naming it as their source. app.pricing.FilterPredicate kind 5 keeps the answers of one source,
 * compared by reference.
 */
public interface DohSource extends Processor {
}
