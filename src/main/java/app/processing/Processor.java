/*
 * Contract for components that turn a DnsQuery into a Single result.
 */
package app.processing;

import io.reactivex.rxjava3.core.Single;

import app.query.DnsQuery;

public interface Processor {
    Single execute(DnsQuery dnsQuery);
}
