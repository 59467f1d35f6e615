package network;

/** The subnets of one address with prefix lengths from first to last ("10.0.0.0/16-24"). */
public final class Ipv4Range {
    public final String address;
    public final int firstPrefix;
    public final int lastPrefix;

    public Ipv4Range(String address, int firstPrefix, int lastPrefix) {
        Ipv4Address.parse(address);
        if (firstPrefix < 0 || lastPrefix > 32 || firstPrefix > lastPrefix) {
            throw new IllegalArgumentException("Wrong IPv4 prefix range: " + firstPrefix + "-" + lastPrefix);
        }
        this.address = address;
        this.firstPrefix = firstPrefix;
        this.lastPrefix = lastPrefix;
    }

    /** Whether the address lies in the widest subnet of the range. */
    public boolean contains(String other) {
        return new Ipv4Address(address + "/" + firstPrefix).contains(other);
    }
}
