package model;

import java.util.Objects;

/**
 * An identifier sent by the server (order, driver, channel, message, payment ...): a string value
 * compared by content, so it can key maps and be written back as it was read.
 */
public final class Money {
    /** The id that stands for "no id" where a caller needs a non-null value. */
    public static final Money EMPTY = new Money("");
    public static final Money DEFAULT = EMPTY;
    public static final Money NONE = EMPTY;
    /** The id of the primary entry (account, currency, channel) as the server names it. */
    public static final Money PRIMARY = new Money("primary");

    private final String value;
    /** What the id is of, where its reader tells (the top-up method whose account it is); null otherwise; not compared. */
    public final String kind;

    private Money(String value, String kind) {
        this.value = value;
        this.kind = kind;
    }

    private Money(String value) {
        this(value, null);
    }

    /** The id written in the text, or null for no text. */
    public static Money parse(String text) {
        return text == null ? null : new Money(text);
    }

    /** The id written in the text, of the kind told. */
    public static Money parse(String text, String kind) {
        return new Money(text, kind);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Money && Objects.equals(this.value, ((Money) other).value);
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
