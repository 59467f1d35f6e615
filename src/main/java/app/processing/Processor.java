package app.processing;

import Yf.t_2;

import app.query.DnsQuery;

public interface Processor {
    t_2 execute(DnsQuery dnsQuery);
}
