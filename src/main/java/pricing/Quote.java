package pricing;

/** A price quote the server gave for one offer; PriceLookup hands it on as it is. */
public final class Quote {
}
