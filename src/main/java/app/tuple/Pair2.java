/*
 * Holds two values compared field by field. equals first requires the exact same class, then
 * equalsFirst compares first, then second is compared. hashCode nests firstHash inside a second
 * Objects.hash, so both fields affect the result.
 */
package app.tuple;

import java.util.Objects;

import app.base.TupleBase;
import app.strings.SessionStateCode;

/**
 * Equality needs the exact same runtime class, so a subclass never equals a plain Pair2. equals,
 * hashCode and toString accept null fields.
 */
public class Pair2 extends TupleBase {
    public final Object first;
    public final Object second;
    public static final Object[] EMPTY_ARGS = new Object[0];

    public final boolean equalsFirst(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        if (!canEqual(other)) {
            return false;
        }
        Pair2 that = (Pair2) other;
        return Objects.equals(first, that.first);
    }

    public final int firstHash() {
        // Integer 0 is hashed with first. With first null this gives 31 * (31 * 1 + 0) + 0 = 961.
        return Objects.hash(0, first);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        // Class and first are checked before second.
        if (!equalsFirst(other)) {
            return false;
        }
        Pair2 that = (Pair2) other;
        return Objects.equals(second, that.second);
    }

    @Override
    public int hashCode() {
        // Nesting gives two nulls Objects.hash(961, null) = 31 * (31 + 961) = 30752. Pairs that
        // are equal always share this value.
        return Objects.hash(firstHash(), second);
    }

    @Override
    public String toString() {
        // String.valueOf turns a null field into the text null, so toString never throws on empty
        // fields.
        return SessionStateCode.concat("(1=", String.valueOf(first), ", 2=", String.valueOf(second), ")");
    }

    /**
     * True for the same object or the same runtime class, so it repeats the class check that
     * equals already made.
     */
    public final boolean canEqual(Object other) {
        if (this == other) {
            return true;
        }
        return other != null && getClass() == other.getClass();
    }

    public Pair2(Object first, Object second) {
        super(4);
        this.first = first;
        this.second = second;
    }
}
