package network;

/** An IPv4 address, or a subnet when written with a prefix length ("10.0.0.0/8"). */
public final class Ipv4Address {
    /** The address as a 32-bit number. */
    public final int address;
    /** The prefix length, 32 for a single address. */
    public final int prefixLength;

    public Ipv4Address(String notation) {
        int slash = notation.indexOf('/');
        this.address = parse(slash < 0 ? notation : notation.substring(0, slash));
        int prefix = slash < 0 ? 32 : Integer.parseInt(notation.substring(slash + 1));
        if (prefix < 0 || prefix > 32) {
            throw new IllegalArgumentException("Wrong IPv4 prefix length: " + notation);
        }
        this.prefixLength = prefix;
    }

    /** The address as a 32-bit number. */
    public static int parse(String address) {
        String[] octets = address.split("\\.");
        if (octets.length != 4) {
            throw new IllegalArgumentException("Wrong IPv4 address: " + address);
        }
        int value = 0;
        for (String octet : octets) {
            int part = Integer.parseInt(octet);
            if (part < 0 || part > 255) {
                throw new IllegalArgumentException("Wrong IPv4 address: " + address);
            }
            value = (value << 8) | part;
        }
        return value;
    }

    /** Whether the address lies in this subnet. */
    public boolean contains(String other) {
        int mask = prefixLength == 0 ? 0 : -1 << (32 - prefixLength);
        return (parse(other) & mask) == (address & mask);
    }
}
