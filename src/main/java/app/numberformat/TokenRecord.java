package app.numberformat;

import java.util.Objects;

/**
 * A stored token, a string compared by content: the token requests are sent with, or the locale
 * tag (such as "en-US") whose symbols a number format uses.
 */
public final class TokenRecord {
    public final String value;

    public TokenRecord(String value) {
        this.value = value;
    }

    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TokenRecord && Objects.equals(this.value, ((TokenRecord) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return this.value;
    }
}
