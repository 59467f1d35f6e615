package app.digest;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Builds a SHA-256 digest of the values added, in the order they are added (app.factory3.DeferredProvider
 * kind 0 digests a list key). The version it is made with goes in first, so digests of different
 * versions never match.
 */
public final class DigestBuilder {
    private final MessageDigest digest;

    public DigestBuilder(int version) {
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("SHA-256 is not available", e);
        }
        add(version);
    }

    /** Adds the value as its text, closed by a separator so that ("ab", "c") and ("a", "bc") differ. */
    public DigestBuilder add(Object value) {
        digest.update(String.valueOf(value).getBytes(StandardCharsets.UTF_8));
        digest.update((byte) 0);
        return this;
    }

    public byte[] build() {
        return digest.digest();
    }
}
