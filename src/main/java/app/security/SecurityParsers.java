package app.security;

import java.util.ArrayList;
import java.util.List;

import server.TlsProtocol;

/** Reads the security settings of a stored backend endpoint from their text form. */
public final class SecurityParsers {

    /** Cipher strategy codes (ordinal + 1), in the order the socket reads them. */
    public static final String[] CIPHER_STRATEGIES = {"SUPPORTED", "ALL_OR_DEFAULT", "ALL_OR_FAIL", "DEFAULT_SUBSET"};

    private SecurityParsers() {
    }

    /**
     * The hashes of a comma-separated list, blanks dropped; null when none is given, so that an
     * endpoint without hashes pins no key.
     */
    public static List<String> parseCertHashes(String text) {
        if (text == null) {
            return null;
        }
        ArrayList<String> hashes = new ArrayList<>();
        for (String part : text.split(",")) {
            String hash = part.trim();
            if (!hash.isEmpty()) {
                hashes.add(hash);
            }
        }
        return hashes.isEmpty() ? null : hashes;
    }

    /** The protocol of that name; an absent or unknown name gives DEFAULT. */
    public static TlsProtocol parseTlsStrategy(String text) {
        if (text != null) {
            for (TlsProtocol protocol : TlsProtocol.values()) {
                if (protocol.name().equalsIgnoreCase(text.trim())) {
                    return protocol;
                }
            }
        }
        return TlsProtocol.DEFAULT;
    }

    /**
     * The strategy code (ordinal + 1) of a cipher strategy name (see {@link #CIPHER_STRATEGIES});
     * an absent or unknown name gives the first, SUPPORTED.
     */
    public static int parseCipherStrategy(String text) {
        if (text != null) {
            for (int i = 0; i < CIPHER_STRATEGIES.length; i++) {
                if (CIPHER_STRATEGIES[i].equalsIgnoreCase(text.trim())) {
                    return i + 1;
                }
            }
        }
        return 1;
    }
}
