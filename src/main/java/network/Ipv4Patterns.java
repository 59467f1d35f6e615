package network;

import java.util.regex.Pattern;

/** Patterns of IPv4 notations. */
public final class Ipv4Patterns {
    private Ipv4Patterns() {
    }

    /**
     * A subnet: an address (group 1), optionally followed by "/" (group 2) and a prefix length or
     * a range of prefix lengths such as "16-24" (group 3).
     */
    public static final Pattern subnetPattern = Pattern.compile("^((?:\\d{1,3}\\.){3}\\d{1,3})(/(\\d{1,2}(?:-\\d{1,2})?))?$");
}
