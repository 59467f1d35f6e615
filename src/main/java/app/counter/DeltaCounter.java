/*
 * Holds one mutable int count, starting at zero. Equality, hash code and string form all depend
 * only on that count, so two counters with the same count are equal.
 */
package app.counter;

import com.google.android.gms.internal.measurement.M_2;

public final class DeltaCounter {
    public int count = 0;

    public DeltaCounter() {
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeltaCounter)) {
            return false;
        }
        DeltaCounter other = (DeltaCounter) obj;
        return this.count == other.count;
    }

    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    public final String toString() {
        return M_2.o(new StringBuilder("DeltaCounter(count="), this.count, ')');
    }
}
